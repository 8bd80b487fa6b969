/*
 * Robolectric tests check the app's manifest and resources: its label, icon, banner, theme and
 * Play services version, each generated R id's round trip to its name, the AdsAttrs styleable, and
 * the window flags each theme gives. All tests share the one runtime application.
 */
package calrirex.cardib.ring.piano.tiles;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(org.robolectric.RobolectricTestRunner.class)
public class RTest {
	final android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();

	@Test
	public void starts() throws Exception {
		var info = app.getPackageManager().getApplicationInfo(app.getPackageName(), 128); // GET_META_DATA
		assertArrayEquals(new Object[] {"Program", R.drawable.app_icon, R.drawable.app_banner, R.style.UnityThemeSelector, app.getResources().getInteger(R.integer.google_play_services_version)},
				new Object[] {app.getString(info.labelRes), info.icon, info.banner, info.theme, info.metaData.getInt("com.google.android.gms.version")});
	}

	@Test
	public void ids() throws Exception {
		// Styleable is skipped because its fields include int arrays, which getInt cannot read;
		// for example "pkg:style/UnityThemeSelector.Translucent" becomes
		// "style/UnityThemeSelector_Translucent".
		for (var type : R.class.getClasses())
			if (type != R.styleable.class)
				for (var f : type.getFields())
					assertEquals(type.getSimpleName() + "/" + f.getName(), app.getResources().getResourceName(f.getInt(null)).split(":")[1].replace('.', '_'));
	}

	@Test
	public void adAttributes() {
		var a = app.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.adUnitId, "u").addAttribute(R.attr.adSize, "s").build(), R.styleable.AdsAttrs);
		// Only adUnitId and adSize are set, so adSizes reads as null.
		assertArrayEquals(new String[] {"u", "s", null}, new String[] {a.getString(R.styleable.AdsAttrs_adUnitId), a.getString(R.styleable.AdsAttrs_adSize), a.getString(R.styleable.AdsAttrs_adSizes)});
	}

	@Test
	public void themes() {
		int[] styles = {R.style.Theme_IAPTheme, R.style.UnityThemeSelector, R.style.UnityThemeSelector_Translucent};
		for (int i = 0; i < 3; i++) {
			var c = Robolectric.buildActivity(android.app.Activity.class);
			// The theme is set before setup so it is in force when the window is created.
			c.get().setTheme(styles[i]);
			var w = (com.android.internal.policy.PhoneWindow) c.setup().get().getWindow();
			// Only the IAPTheme at index 0 runs windowed, and only index 2 is translucent.
			assertEquals(i > 0, (w.getAttributes().flags & 1024) != 0); // FLAG_FULLSCREEN
			assertEquals(i == 2, w.isTranslucent());
		}
	}
}
