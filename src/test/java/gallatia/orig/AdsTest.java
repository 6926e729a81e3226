package gallatia.orig;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void moreGamesLoadsAnInterstitialWithABuiltRequest() {
        Host.launch(null);

        GallaTiaOriginal.moreGamesClicked();
        Host.settle();

        assertEquals(Arrays.asList("InterstitialAd loadAd ca-app-pub-0000000000000000/0000000000"), Logs.of("AdMob"));
    }
}
