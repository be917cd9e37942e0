package gooogle.tian.yidiantong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import gooogle.tian.yidiantong.ui.FisrtinActivity;
import gooogle.tian.yidiantong.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstRunOpensTheIntroduction() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		assertTrue(RuntimeEnvironment.getApplication() instanceof LocationApplication);
		assertEquals(FisrtinActivity.class.getName(),
				shadowOf(start).getNextStartedActivity().getComponent().getClassName());
	}
}
