package stub.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * A stand-in for the player view of the outside video cloud, which plays a video by its id and a
 * play-auth token and is not available here. It decodes and shows nothing. Instead it "plays" by
 * advancing its position with the clock, one tick a second, up to the duration it was given, and
 * reports position and duration on each tick and completion at the end, so that the code
 * watching the player runs as it would. Under Robolectric the ticks run as the main looper's
 * clock is advanced (ShadowLooper.idleFor).
 */
public class StubVideoPlayer extends FrameLayout {

    public interface PlayerListener {
        /** Every second while playing, and after a seek. */
        void onProgress(long positionMs, long durationMs);

        /** The position has reached the duration; the player has stopped there. */
        void onCompletion();
    }

    private static final long TICK_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView titleView;
    private final LinearLayout controlBar;
    private final TextView playButton;
    private final SeekBar seekBar;
    private final TextView timeView;

    private PlayerListener listener;
    private String videoId;
    private String playAuth;
    private long durationMs;
    private long positionMs;
    private boolean playing;
    private long lastTickAt;
    private boolean seekEnabled = true;
    private boolean controlBarCanShow = true;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            advance();
            if (playing) {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public StubVideoPlayer(Context context) {
        this(context, null);
    }

    public StubVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(24, 24, 24, 24);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        controlBar = new LinearLayout(context);
        controlBar.setOrientation(LinearLayout.HORIZONTAL);
        controlBar.setGravity(Gravity.CENTER_VERTICAL);
        controlBar.setPadding(24, 12, 24, 12);
        playButton = new TextView(context);
        playButton.setTextColor(Color.WHITE);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playing) {
                    pause();
                } else {
                    start();
                }
            }
        });
        controlBar.addView(playButton);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    seekTo(progress * 1000L);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        controlBar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        timeView = new TextView(context);
        timeView.setTextColor(Color.WHITE);
        controlBar.addView(timeView);
        addView(controlBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        updateViews();
    }

    public void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * The video to play, and how long it is; the position goes back to 0.
     */
    public void setDataSource(String videoId, String playAuth, long durationMs) {
        pause();
        this.videoId = videoId;
        this.playAuth = playAuth;
        this.durationMs = Math.max(0, durationMs);
        this.positionMs = 0;
        updateViews();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Does nothing without a video, or at its end.
     */
    public void start() {
        if (playing || videoId == null || positionMs >= durationMs) {
            return;
        }
        playing = true;
        lastTickAt = SystemClock.uptimeMillis();
        handler.postDelayed(tick, TICK_MS);
        updateViews();
    }

    public void pause() {
        if (!playing) {
            return;
        }
        advance();
        playing = false;
        handler.removeCallbacks(tick);
        updateViews();
    }

    /**
     * Stops and goes back to the start; the video stays set.
     */
    public void stop() {
        playing = false;
        handler.removeCallbacks(tick);
        positionMs = 0;
        updateViews();
    }

    /**
     * Stops and forgets the video.
     */
    public void reset() {
        stop();
        videoId = null;
        playAuth = null;
        durationMs = 0;
        updateViews();
    }

    /**
     * Moves the position, within 0 and the duration. Seeking from code always works; whether
     * the user may drag the bar is setSeekEnabled's.
     */
    public void seekTo(long position) {
        if (videoId == null) {
            return;
        }
        if (playing) {
            lastTickAt = SystemClock.uptimeMillis();
        }
        positionMs = Math.max(0, Math.min(position, durationMs));
        updateViews();
        if (listener != null) {
            listener.onProgress(positionMs, durationMs);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        return positionMs;
    }

    public long getDuration() {
        return durationMs;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    /**
     * Whether the user may drag the progress bar.
     */
    public void setSeekEnabled(boolean enabled) {
        seekEnabled = enabled;
        seekBar.setEnabled(enabled);
    }

    public boolean isSeekEnabled() {
        return seekEnabled;
    }

    public void setControlBarCanShow(boolean canShow) {
        controlBarCanShow = canShow;
        updateViews();
    }

    private void advance() {
        if (!playing) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        positionMs = Math.min(durationMs, positionMs + (now - lastTickAt));
        lastTickAt = now;
        boolean completed = positionMs >= durationMs;
        if (completed) {
            playing = false;
            handler.removeCallbacks(tick);
        }
        updateViews();
        if (listener != null) {
            listener.onProgress(positionMs, durationMs);
            if (completed) {
                listener.onCompletion();
            }
        }
    }

    private void updateViews() {
        playButton.setText(playing ? "❚❚" : "▶");
        seekBar.setMax((int) (durationMs / 1000));
        seekBar.setProgress((int) (positionMs / 1000));
        timeView.setText(format(positionMs) + "/" + format(durationMs));
        controlBar.setVisibility(controlBarCanShow ? VISIBLE : GONE);
    }

    private static String format(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        playing = false;
        super.onDetachedFromWindow();
    }
}
