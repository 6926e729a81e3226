/*
 * Drives the Facebook class through a launched activity. Each login is answered by taking the
 * login screen the game started and handing back a result, as Android would. The tests cover token
 * and logout, the publish permission request, the share and invite dialogs depending on
 * connectivity, and request ids from an app link. Each test ends with a logout so a login does not
 * carry into the next test.
 */
package gallatia.orig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

    @After
    public void loggedOut() {
        Facebook.Logout();
    }

    /** Answers the login screen the game started, through the activity as Android would. */
    private static void answerLogin(ShadowActivity screen, List<String> asked, int resultCode) {
        IntentForResult login = screen.getNextStartedActivityForResult();
        // 64206 is the request code the login screen is started with.
        assertEquals(64206, login.requestCode);
        assertEquals(asked, login.intent.getStringArrayListExtra("permissions"));
        // The result data carries the access token the game should then report.
        screen.receiveResult(login.intent, resultCode, new Intent().putExtra("access_token", "token-1"));
    }

    @Test
    public void loginGivesATokenOnceAndLogoutClearsIt() {
        ShadowActivity screen = shadowOf(Host.launch(null).get());

        Facebook.Login("public_profile, email, publish_actions");
        // The list is split on commas and trimmed, and publish_actions is left out of the read
        // login.
        answerLogin(screen, Arrays.asList("public_profile", "email"), Activity.RESULT_OK);
        assertTrue(Facebook.IsLoggedIn());
        assertEquals("token-1", Facebook.GetAccessToken());

        Facebook.Login("public_profile");
        // This login is not answered; logging out returns true and empties the token.
        assertTrue(Facebook.Logout());
        assertFalse(Facebook.IsLoggedIn());
        assertEquals("", Facebook.GetAccessToken());

        Facebook.Login("public_profile");
        answerLogin(screen, Arrays.asList("public_profile"), Activity.RESULT_CANCELED);
        assertFalse(Facebook.IsLoggedIn());

        // Success for the first login, then two failures, the last from the cancelled login.
        assertEquals(Arrays.asList("callBackFBLoginSuccess()", "callBackFBLoginFail()", "callBackFBLoginFail()"),
                Logs.game());
    }


    @Test
    public void publishPermissionIsAskedForOnlyWhenMissing() {
        ShadowActivity screen = shadowOf(Host.launch(null).get());
        Facebook.Login("public_profile");
        answerLogin(screen, Arrays.asList("public_profile"), Activity.RESULT_OK);

        Facebook.CheckPublishPermissions();
        // With only the read permission granted, a new login asks for publish_actions alone.
        answerLogin(screen, Arrays.asList("publish_actions"), Activity.RESULT_OK);
        Facebook.CheckPublishPermissions();

        assertEquals(Arrays.asList("callBackFBLoginSuccess()", "publishPermissionSuccess()", "publishPermissionSuccess()"),
                Logs.game());
        // The second check finds the permission and reports success without opening another
        // screen.
        assertEquals(null, screen.getNextStartedActivityForResult());
    }

    @Test
    public void shareAndInviteShowOnlyOnline() {
        GallaTiaOriginal activity = Host.launch(null).get();

        Facebook.ShareOnFacebook("Title", "Description", "https://img.example/a.png", "link", "caption", "extra");
        Facebook.InviteFriends();
        List<String> shown = Logs.of("Facebook");
        assertTrue(shown.get(shown.size() - 2).startsWith("ShareDialog show url=https://play.google.com/store/apps/details?id=gallatia.orig"));
        // The quote is the title, two spaces, a newline and the description; the shared link is
        // the package's store listing, not the image or link argument.
        assertTrue(shown.get(shown.size() - 2).endsWith(" quote=Title  \nDescription"));
        assertTrue(shown.get(shown.size() - 1).startsWith("AppInviteDialog show "));

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Facebook.ShareOnFacebook("Title", "Description", "https://img.example/a.png", "link", "caption", "extra");
        Facebook.InviteFriends();
        // With no active network neither call logs anything.
        assertEquals(shown, Logs.of("Facebook"));
    }

    @Test
    public void requestIdsComeFromTheAppLinkTheGameWasOpenedWith() {
        Host.launch(null);
        assertEquals("", Facebook.GetOpenedRequestIds());
        // Without an app link the ids are empty; the app id comes from configuration.
        assertEquals("0000000000000000", Facebook.GetAppId());

        Bundle appLink = new Bundle();
        appLink.putString("target_url", "https://game.example/open?request_ids=11,12");
        Host.launch(new Intent(Intent.ACTION_VIEW).putExtra("al_applink_data", appLink));
        // The request_ids query parameter of the link's target url is returned as written.
        assertEquals("11,12", Facebook.GetOpenedRequestIds());
    }
}
