/*
 * Tests the online sticker and GIF screen, reached through the main screen's drawer with and
 * without a server on port 80, and the custom emoticon editor with the list it saves. Before each
 * test Harness is reset and storage is set up as mounted, so downloads land in
 * AppConstants.storageDir.
 */
package com.briretra.odiakeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.alnemex.RecentGifs;
import com.cyretro.CustomEmotiList;
import com.cyretro.KeypadCustomEmotisActivity;
import com.dynamic_stickers.KeypadOnlineStickerActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import standin.StandInServer;

/** The online stickers and GIFs, and the custom emoticon editor. */
@RunWith(RobolectricTestRunner.class)
public class StickersAndEmoticonsTest {

	@Before
	public void freshStart() {
		Harness.reset();
		AppConstants.initStorage(Harness.app(), Environment.MEDIA_MOUNTED, Harness.app().getSharedPreferences(AppConstants.PREFS_NAME, 0));
	}

	/** Opens the online screen from the main screen's drawer entry. */
	private KeypadOnlineStickerActivity openFromDrawer(int radio) {
		KeypadMainActivity main = Robolectric.buildActivity(KeypadMainActivity.class).setup().get();
		// The click also sets AppConstants.onlineContentType, which the online screen reads.
		main.findViewById(radio).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		// Started from the recorded intent so the screen gets the drawer's extras.
		return Robolectric.buildActivity(KeypadOnlineStickerActivity.class, intent).setup().get();
	}

	@Test
	public void stickersAreDownloadedShownAndATapOffersOneOnTheKeyboard() throws Exception {
		HttpServer server = StandInServer.start(80);
		try {
			KeypadOnlineStickerActivity stickers = openFromDrawer(R.id.radio1);
			final GridView grid = (GridView) stickers.findViewById(R.id.gvstickers);
			// Downloads run in the background; the wait ends at the first item, and the count is
			// then expected to be 3.
			Harness.waitFor(() -> grid.getAdapter().getCount() > 0);
			assertEquals(3, grid.getAdapter().getCount());
			File first = (File) grid.getAdapter().getItem(0);
			assertEquals(new File(AppConstants.storageDir, "sticker_blue_triangle.png"), first);
			// Matching lengths show the file came down whole from the server's content folder.
			assertEquals(new File("stubs/server/content/sticker/blue_triangle.png").length(), first.length());
			assertEquals(View.GONE, stickers.findViewById(R.id.tvempty).getVisibility());

			// The tapped sticker's path becomes the first entry in RecentGifs and is also saved
			// under "recent_gif" in the "emojgif" file.
			grid.performItemClick(grid.getChildAt(0), 0, 0);
			assertEquals(first.getAbsolutePath(), RecentGifs.getInstance(stickers).get(0));
			assertEquals(first.getAbsolutePath(), stickers.getSharedPreferences("emojgif", 0).getString("recent_gif", ""));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void withoutTheServerTheScreenSaysThereIsNothingAndBackReturnsToPageZero() throws Exception {
		final KeypadOnlineStickerActivity gifs = openFromDrawer(R.id.radio2);
		Harness.waitFor(() -> gifs.findViewById(R.id.tvempty).getVisibility() == View.VISIBLE);
		assertEquals(0, ((GridView) gifs.findViewById(R.id.gvstickers)).getAdapter().getCount());
		// selectedIndex stays 2 while this screen is open; the back button sets it to 0 and
		// finishes.
		assertEquals(2, AppState.selectedIndex);
		gifs.findViewById(R.id.ib_back).performClick();
		assertEquals(0, AppState.selectedIndex);
		assertTrue(gifs.isFinishing());
	}

	@Test
	public void customEmoticonsAreAddedOnceDeletedWhenSelectedAndKept() {
		KeypadCustomEmotisActivity editor = Robolectric.buildActivity(KeypadCustomEmotisActivity.class).setup().get();
		EditText text = (EditText) editor.findViewById(R.id.txttext);
		View add = editor.findViewById(R.id.btn_add);
		GridView grid = (GridView) editor.findViewById(R.id.gvemoti);
		text.setText(":-]");
		add.performClick();
		// The same text added twice is kept once.
		add.performClick();
		text.setText("B-)");
		add.performClick();
		editor.findViewById(R.id.btn_clear).performClick();
		assertEquals("", text.getText().toString());
		// The field is empty after Clear, so this add changes nothing; the list is saved newest
		// first and joined with "~".
		add.performClick();
		assertEquals("B-)~:-]", editor.getSharedPreferences("emoticon1", 0).getString("recent_emotis1", ""));

		View delete = editor.findViewById(R.id.ivdel);
		// The first tap only starts select mode, so both entries are still there.
		delete.performClick();
		assertEquals(2, grid.getAdapter().getCount());
		// The idle lays the grid out so its first child exists to be tapped.
		shadowOf(Looper.getMainLooper()).idle();
		grid.getChildAt(0).performClick();
		// With an entry selected, the delete icon switches to okpxml; the next tap removes the
		// selection and leaves ":-]".
		delete.performClick();
		assertEquals(R.drawable.okpxml, shadowOf(delete.getBackground()).getCreatedFromResId());
		delete.performClick();
		assertEquals(":-]", editor.getSharedPreferences("emoticon1", 0).getString("recent_emotis1", ""));

		// No ad ever loads, so back leaves the editor.
		editor.onBackPressed();
		assertTrue(editor.isFinishing());
		Harness.reset();
		// Read back after Harness.reset, the list still holds only ":-]", so the deletion was
		// saved.
		assertEquals(":-]", CustomEmotiList.getInstance(Harness.app()).get(0));
		assertEquals(1, CustomEmotiList.getInstance(Harness.app()).size());
	}
}
