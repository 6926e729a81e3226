package gallatia.orig;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/** What reached the Android log under a tag: how the tests see what the SDKs and the game got. */
final class Logs {
    private Logs() {
    }

    static List<String> of(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** What the native game received, through the stand-in library. */
    static List<String> game() {
        return of("cocos2dcpp");
    }
}
