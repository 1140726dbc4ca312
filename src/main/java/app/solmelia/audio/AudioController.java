package app.solmelia.audio;

/** An audio screen's player client. */
public interface AudioController {
    /** The PlaybackManager that plays the set. */
    PlaybackManager getPlayback();
}
