package com.talvirio.overseas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.talvirio.overseas.ui.Launch;
import com.talvirio.overseas.ui.MainCardActivity;
import com.talvirio.overseas.ui.qifu.wishinglamp.WishingLampActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Json;
import stubserver.Registry;
import stubserver.StandInServer;
import stubserver.Store;

/** The start: the Application from the manifest, Launch with its server calls, and the deep link. */
@RunWith(PhoneRunner.class)
public class LaunchTest {

    @Before
    public void startServer() {
        // The server is started before the registry is reset, so each test begins from the same
        // registry state whatever an earlier test registered.
        StandInServer.start();
        Registry.reset();
    }

    private static Launch launch() {
        // A MAIN intent in the LAUNCHER category, as the home screen sends it, so Launch takes its
        // normal server path and not the deep-link path used further down.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() runs the lifecycle through create, start and resume, so Launch has already
        // issued its server calls when this returns.
        return Robolectric.buildActivity(Launch.class, intent).setup().get();
    }

    @Test
    public void launchStoresTheServersSettingsAndOpensTheMainScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SelnoVioApplication);
        Launch launch = launch();

        Intent next = AppRunner.nextStarted(launch, 20);

        assertEquals(MainCardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
        // Mode 0 is Context.MODE_PRIVATE; the keys below are the ones Launch is expected to fill
        // from the ad and initial-setting replies.
        SharedPreferences score = launch.getSharedPreferences("Score", 0);
        assertTrue(score.getString("ADDataResult", "").contains("\"AdType\":\"Opening\""));
        assertNotNull(score.getString("InitDataResult", null));
        assertTrue(score.getBoolean("IsPass", false));
        assertNotNull(score.getString("MemberLogOffUrl", null));
    }

    @Test
    public void anOpeningAdShownForTwoAndAHalfSecondsStillLeadsToTheMainScreen() {
        Store.Table ads = Store.table("ads");
        // Sets ShowTime to "2.5" on the first ad whose Service is "Openning"; get(0) throws if the
        // table has no such row.
        ads.edit(String.valueOf(ads.find("Service", "Openning").get(0).get("Id")), Json.map("ShowTime", "2.5"));
        Launch launch = launch();

        Intent next = AppRunner.nextStarted(launch, 20);

        assertEquals(MainCardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void skipOpensTheMainScreenAtOnce() {
        Launch launch = launch();
        // Waits for the skip view to become visible, because a click on a hidden view would not
        // reach the handler under test.
        AppRunner.runUntil(() -> launch.findViewById(R.id.launch_start).isShown(), 20);

        launch.findViewById(R.id.launch_start).performClick();

        // Read directly without waiting: the click must start the main screen at once, not after
        // the ad's timer.
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainCardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void aServerErrorStillOpensTheMainScreen() {
        // Makes the initial-setting service fail, so the assertion below shows that no
        // InitDataResult is stored when that call errors.
        Registry.register("GetAndroidInitialSetting_ForOverseas", call -> {
            throw new Registry.ServiceError("settings are down");
        });
        Launch launch = launch();

        Intent next = AppRunner.nextStarted(launch, 20);

        assertEquals(MainCardActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(launch.getSharedPreferences("Score", 0).contains("InitDataResult"));
    }

    @Test
    public void aDeepLinkOpensItsTargetAndFinishesLaunch() {
        // A VIEW intent whose target query parameter is Lamp; the test expects WishingLampActivity
        // instead of the main screen.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("overseas://com.talvirio.overseas/launch?type=app&target=Lamp"));
        Launch launch = Robolectric.buildActivity(Launch.class, intent).setup().get();

        // Read without waiting, so the deep link must start its target during setup and not after
        // any server reply.
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(WishingLampActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }
}
