/*
 * Robolectric tests that drive the list screen through its rows. They check what each row shows,
 * that tapping a picture starts AnimalDetailsActivity with that row's data, and how tapping an
 * arrow replaces the adapter's shared media player. Each test gets a fresh activity, built in the
 * field initializers.
 */
package com.ObveRel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    /**
     * The RecyclerView is the first child of the content frame because MainActivity passes it
     * straight to setContentView.
     */
    private RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

    private ViewUserAdapter.ViewHolder row(int position) {
        return (ViewUserAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listShowsEachAnimal() {
        // Expects exactly three laid-out rows, so the animals array must hold three names, with
        // Dog second and Cow third.
        assertEquals(3, list.getChildCount());
        assertEquals("Dog", row(1).tv_id.getText());
        assertEquals(R.drawable.dog, shadowOf(row(1).logoimage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pictureOpensDetails() {
        row(2).logoimage.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnimalDetailsActivity.class.getName(), started.getComponent().getClassName());
        TextView details = Robolectric.buildActivity(AnimalDetailsActivity.class, started)
                .setup().get().findViewById(R.id.tv_id);
        assertEquals("Cow", details.getText());
        assertEquals(R.drawable.cow, shadowOf(details.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    @Test
    public void arrowPlaysSoundAndReleasesTheLast() throws Exception {
        // sounds are told apart by their offset in the APK
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Each opened sound's data source becomes its offset as text, so comparing it with
        // dog.wav's offset identifies which file is playing.
        DataSource.setFileDescriptorTransform((fd, offset) -> "" + offset);
        ViewUserAdapter adapter = (ViewUserAdapter) list.getAdapter();
        row(0).arrow_id.performClick();
        ShadowMediaPlayer first = shadowOf(adapter.mediaPlayer);
        row(1).arrow_id.performClick();
        // Clicking a second arrow must release the earlier player, leaving it in END, before the
        // new one plays.
        assertEquals(ShadowMediaPlayer.State.END, first.getState());
        assertTrue(adapter.mediaPlayer.isPlaying());
        long dog = activity.getAssets().openFd("dog.wav").getStartOffset();
        assertEquals(DataSource.toDataSource("" + dog), shadowOf(adapter.mediaPlayer).getDataSource());
    }

    @Test
    public void rowWithoutPictureOrSoundPlaysNothing() {
        HashMap<String, String> valueKey = new HashMap<>();
        valueKey.put("image", "owl");
        ViewUserAdapter adapter = new ViewUserAdapter(activity, Collections.singletonList(valueKey));
        ViewUserAdapter.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        // The row is bound by hand on a fresh adapter, so the activity's own list is left
        // untouched; an image name with no picture or sound must leave the view empty and start no
        // playback.
        adapter.onBindViewHolder(holder, 0);
        assertNull(holder.logoimage.getDrawable());
        holder.arrow_id.performClick();
        assertFalse(adapter.mediaPlayer.isPlaying());
    }
}
