/*
 * Plays the four audio screens end to end in Robolectric. SessionService takes the place of the
 * platform's session service through proxies, and the empty shadow keeps MediaController's real
 * code running so that framework controllers talk to SessionService. Each test starts a new
 * MusicService whose binder answers the screens' bindService. open reaches a screen from the home
 * list as a user would. The tap helpers drain the main looper so session callbacks have landed
 * before each assert.
 */
package com.cysara.solmelia_audio_old_style;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.*;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadata;
import android.media.session.*;
import android.os.*;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.AdManager;
import app.solmelia.audio.*;
import com.cysara.solmelia_audio_old_style.audioservice.MediaSeekBar;
import com.cysara.solmelia_audio_old_style.audioservice.MusicService;
import h.i;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

/** The audio screens, opened from the home list, played through MusicService. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioScreenTest.RealMediaController.class)
public class AudioScreenTest {
    /** The framework's own MediaController, which talks to SessionService. */
    @Implements(MediaController.class)
    public static class RealMediaController {}

    /** Android's media session service, inert in Robolectric: commands in, metadata out. */
    public static final class SessionService {
        /**
         * asBinder hands out this one Binder for the session and the controller alike.
         */
        final Binder binder = new Binder();
        final List<ISessionControllerCallback> listeners = new ArrayList<>();
        /**
         * Set by createSession; every transport method below forwards to it, so none of them may
         * run before a session exists.
         */
        ISessionCallback cb;
        long flags;
        MediaMetadata metadata;

        /**
         * The session and controller proxies both delegate to this object. So metadata set through
         * the session is read back by its controller, and the controller's commands reach cb.
         */
        public ISession createSession(String p, ISessionCallback cb, String tag, Bundle info, int user) {
            this.cb = cb;
            return createDelegatingProxy(ISession.class, this);
        }
        public ISessionController getController() { return createDelegatingProxy(ISessionController.class, this); }
        public IBinder asBinder() { return binder; }
        public IBinder getBinderForSetQueue() { return new Binder(); }
        public void setFlags(int f) { flags = f; }
        public long getFlags() { return flags; }
        public MediaMetadata getMetadata() { return metadata; }
        public void setMetadata(MediaMetadata m, long d, String s) throws Exception {
            metadata = m;
            // Pushes the new metadata to every registered controller, and that is how the screens
            // receive their title and artist.
            for (ISessionControllerCallback l : listeners) l.onMetadataChanged(m);
        }
        public void registerCallback(String p, ISessionControllerCallback l) { listeners.add(l); }
        public void sendCommand(String p, String c, Bundle a, ResultReceiver r) throws Exception { cb.onCommand(p, 0, 0, c, a, r); }
        public void prepare(String p) throws Exception { cb.onPrepare(p, 0, 0); }
        public void play(String p) throws Exception { cb.onPlay(p, 0, 0); }
        public void pause(String p) throws Exception { cb.onPause(p, 0, 0); }
        public void next(String p) throws Exception { cb.onNext(p, 0, 0); }
        public void previous(String p) throws Exception { cb.onPrevious(p, 0, 0); }
        public void seekTo(String p, long pos) throws Exception { cb.onSeekTo(p, 0, 0, pos); }
    }

    /**
     * Every track lasts this long: the media info provider reports this duration, and the first
     * test waits exactly this long for a track to end.
     */
    private static final int TRACK_MS = 10_000;

    @Before
    public void setUp() {
        ValueAnimator.setDurationScale(0); // a running seek bar animation would move the clock
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0));
        startService();
    }

    /** What Android does when a screen binds MusicService: a new service and session. */
    private static void startService() {
        Application app = RuntimeEnvironment.getApplication();
        // Points the framework's MediaSessionManager at a proxy of a new SessionService, so
        // sessions created from now on land in that SessionService.
        setField(app.getSystemService(MediaSessionManager.class), "mService",
                createDelegatingProxy(ISessionManager.class, new SessionService()));
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        // Binding to MusicService now connects to this instance's binder, the one it returns for
        // the media browser interface intent.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
    }

    /** Starts the app, taps the home list entry at position and opens the screen it starts. */
    private static <T extends i> T open(int position, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.home_list);
        // Without a size the RecyclerView lays out no rows, and findViewHolderForAdapterPosition
        // would return null.
        list.layout(0, 0, 720, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The click only records the intent; the target screen is then built from that intent by
        // hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Drains the main looper so the service connection and the first session callbacks have
        // run.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void tap(i screen, int id) { tap(screen.findViewById(id)); }

    /**
     * Each tap drains the looper, so the session's callbacks have reached the screen before the
     * next assert.
     */
    private static void tap(android.view.View view) { view.performClick(); ShadowLooper.idleMainLooper(); }

    private static String text(i screen, int id) { return ((TextView) screen.findViewById(id)).getText().toString(); }

    private static PlaybackManager playback() { return MusicService.playback; }

    @Test
    public void joyEntryShowsAndPlaysTheSetTrackByTrack() {
        i joy = open(2, JoyAudioActivity.class);
        // Before anything plays, the screen already shows the first track's title, its description
        // and a bitmap.
        assertEquals(joy.getString(JoyTracks.titleResIds[0]), text(joy, R.id.title));
        assertEquals(joy.getString(JoyTracks.descriptionResIds[0]), text(joy, R.id.artist));
        assertNotNull(((BitmapDrawable) ((ImageView) joy.findViewById(R.id.album_art)).getDrawable()).getBitmap());

        tap(joy, R.id.play_pause);
        assertTrue(playback().player.isPlaying());
        tap(joy, R.id.play_pause);
        assertFalse(playback().player.isPlaying());
        tap(joy, R.id.next);
        // Next moves from list_idAA to list_idAB and the title follows it; prev moves back again.
        assertEquals("list_idAB", playback().mediaId);
        assertEquals(joy.getString(JoyTracks.titleResIds[1]), text(joy, R.id.title));
        tap(joy, R.id.prev);
        assertEquals("list_idAA", playback().mediaId);
        tap(joy, R.id.play_pause);

        // A touch at a twentieth of the bar seeks there.
        MediaSeekBar bar = joy.findViewById(R.id.media_seek_bar);
        // x lies a twentieth of the way into the track area; with padding 20 and width 420, x is
        // 20 + 380 / 20 = 39.
        float x = bar.getPaddingLeft() + (bar.getWidth() - 2 * bar.getPaddingLeft()) / 20f;
        // A down and an up at the same x make a tap, and y 1 stays inside the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(bar.getProgress() > 0);
        assertEquals(bar.getProgress(), playback().player.getCurrentPosition());

        // A finished track goes on to the next one, which plays.
        tap(joy, R.id.play_pause);
        // Advancing the clock by a whole track outlasts whatever remains after the seek, so the
        // track's completion has been handled before the asserts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TRACK_MS));
        assertEquals("list_idAB", playback().mediaId);
        assertTrue(playback().player.isPlaying());
        assertEquals(joy.getString(JoyTracks.titleResIds[1]), text(joy, R.id.title));
    }

    @Test
    public void eachAudioEntryPlaysItsOwnSet() {
        // The three arrays line up by set, and home positions 3, 4 and 5 open Sorrow, Glory and
        // Luminous.
        int[][] artists = {SorrowTracks.descriptionResIds, GloryTracks.descriptionResIds, LuminousTracks.descriptionResIds};
        Class<?>[] screens = {SorrowAudioActivity.class, GloryAudioActivity.class, LuminousAudioActivity.class};
        String[] albums = {"sorrow", "Glorious", "Luminous"};
        for (int set = 0; set < 3; set++) {
            // Each later set gets its own service and session, as the first set got from setUp.
            if (set > 0) startService();
            i screen = open(3 + set, screens[set].asSubclass(i.class));
            assertEquals(screen.getString(artists[set][0]), text(screen, R.id.artist));
            // The album is read from the session's own metadata, so this checks what MusicService
            // published rather than what the screen shows.
            assertEquals(albums[set], playback().playbackListener.service.mediaSession.getController().getMetadata().getString(MediaMetadata.METADATA_KEY_ALBUM));
            tap(screen, R.id.next);
            assertEquals(screen.getString(artists[set][1]), text(screen, R.id.artist));
        }
    }

    @Test
    public void leavingAsksFirstAndExitStopsThePrayer() {
        SorrowAudioActivity sorrow = open(3, SorrowAudioActivity.class);
        tap(sorrow, R.id.play_pause);

        // Back pauses playback and asks first; the negative button only closes the dialog, and the
        // screen stays open.
        sorrow.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(playback().player.isPlaying());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to stop the prayer?", shadowOf(dialog).getTitle().toString());
        tap(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(sorrow.isFinishing());

        AdManager.interstitialAd = null; // none loaded: the completion screen opens at once
        // Up shows the same dialog; its positive button stops the player outright, opens the
        // completion screen and finishes Sorrow.
        shadowOf(sorrow).clickMenuItem(android.R.id.home);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(playback().player).getState());
        Intent next = shadowOf(sorrow).getNextStartedActivity();
        assertEquals(PrayerCompletionActivity.class.getName(), next.getComponent().getClassName());
        // Building the completion screen from that intent checks that it starts without error.
        Robolectric.buildActivity(PrayerCompletionActivity.class, next).setup();
        assertTrue(sorrow.isFinishing());
    }

    @Test
    public void aTrackOutsideTheSetIsRefused() {
        i joy = open(2, JoyAudioActivity.class);
        // An id outside the set throws NullPointerException and leaves the current track and its
        // title untouched.
        assertThrows(NullPointerException.class, () -> playback().load("list_idZZ"));
        assertEquals("list_idAA", playback().mediaId);
        assertEquals(joy.getString(JoyTracks.titleResIds[0]), text(joy, R.id.title));
    }
}
