package cn.cyrivo.ancientart_android.global;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's host comes up from the manifest: Robolectric creates the manifest's Application. */
@RunWith(RobolectricTestRunner.class)
public class AppHostTest {
    @Test
    public void manifestApplicationIsCreated() {
        assertEquals("cn.cyrivo.ancientart_android", RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(AncientArtApplication.class, RuntimeEnvironment.getApplication().getClass());
    }
}
