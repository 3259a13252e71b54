/*
 * Holds the state of one playback animation. It has four boolean snapshot states, optional start,
 * last and end offsets, size and scale values, and an animation handle taken from an optional
 * pool. playAnimation either launches a PlaybackTask on the scope or, when it cannot start one and
 * playback is active, jumps the handle to fraction 1 and launches a SeekTask. reset clears each
 * active flag, launching a SeekTask for each one, then returns the handle to the pool and drops
 * all offsets.
 */
package unnamed;

public final class AnimationController {

    public static final int INITIAL_FLAGS = 0;
    public final AnimationPool pool;
    public final ParcelableSnapshotState isReversing;
    public final ParcelableSnapshotState isForward;
    public final ParcelableSnapshotState isPlaying;
    public final ParcelableSnapshotState isSeeking;
    public OffsetHolder endOffset;
    public OffsetHolder lastOffset;
    public long lastFrameTime;
    public OffsetHolder startOffset;
    public final SettingsStore scope;
    public final AnimationClock animationClock;
    public long initialSize;
    public final AnimatedValue sizeAnimation;
    public final ParcelableSnapshotState size;
    public final AnimatedValue scaleAnimation;
    public long currentTime;
    public boolean started;
    public AnimationHandle animation;
    /**
     * Sentinel built from two Integer.MAX_VALUE ints. It is given to lastFrameTime and initialSize
     * at construction, and to lastFrameTime again by reset.
     */
    public static final long UNSPECIFIED_SIZE = CloseUtils.packInts(Integer.MAX_VALUE, Integer.MAX_VALUE);

    public AnimationController(SettingsStore scope, AnimationPool animationPool, AnimationClock animationClock) {
        this.scope = scope;
        this.pool = animationPool;
        this.animationClock = animationClock;
        ParcelableSnapshotState mState = MutableStateFactory.createState(false, StateFactoryTag.DEFAULT);
        this.isReversing = mState;
        this.isForward = MutableStateFactory.createState(false, StateFactoryTag.DEFAULT);
        this.isPlaying = MutableStateFactory.createState(false, StateFactoryTag.DEFAULT);
        this.isSeeking = MutableStateFactory.createState(false, StateFactoryTag.DEFAULT);
        long j = UNSPECIFIED_SIZE;
        this.lastFrameTime = j;
        this.currentTime = 0L;
        // With no pool the handle stays null, so playAnimation never takes the branch that starts
        // forward playback.
        this.animation = animationPool != null ? animationPool.acquire() : null;
        this.sizeAnimation = new AnimatedValue(new SizeValue(0L), TwoWayConverter.SIZE_TO_VECTOR, null, 12);
        this.scaleAnimation = new AnimatedValue(Float.valueOf(1.0f), TwoWayConverter.FLOAT_TO_VECTOR, null, 12);
        this.size = MutableStateFactory.createState(new SizeValue(0L), StateFactoryTag.DEFAULT);
        this.initialSize = j;
    }

    public final void playAnimation() {
        // Local copies make the checks and the launched task use the same handle and offset.
        AnimationHandle animationHandulaOrNull = this.animation;
        OffsetHolder offsetHolder = this.startOffset;
        // New playback starts only when all three hold: it is not already forward, a start offset
        // exists and a handle exists. Otherwise the method acts only while playing.
        if (((Boolean) this.isForward.getValue()).booleanValue() || offsetHolder == null || animationHandulaOrNull == null) {
            if (isPlaying()) {
                if (animationHandulaOrNull != null) {
                    // The handle is moved to its end before the seek task is launched.
                    animationHandulaOrNull.setFraction(1.0f);
                }
                CoroutineLauncher.launch(this.scope, null, new SeekTask(this, null, 0), 3);
                return;
            }
            return;
        }
        // Forward is set before launching, so a repeated call takes the first branch instead of
        // starting a second PlaybackTask.
        setForward(true);
        boolean playing = isPlaying();
        boolean z = !playing;
        // The fraction is rewound to 0 only when idle, so an active playback keeps its current
        // fraction. The task is told whether it started from idle.
        if (!playing) {
            animationHandulaOrNull.setFraction(0.0f);
        }
        CoroutineLauncher.launch(this.scope, null, new PlaybackTask(z, this, offsetHolder, animationHandulaOrNull, null), 3);
    }

    public final boolean isPlaying() {
        return ((Boolean) this.isPlaying.getValue()).booleanValue();
    }

    public final void reset() {
        SettingsStore settingsStore = this.scope;
        // Each flag that is true is cleared and gets its own SeekTask code (2, 3 or 4); flags that
        // are already false launch nothing.
        if (((Boolean) this.isReversing.getValue()).booleanValue()) {
            setReversing(false);
            CoroutineLauncher.launch(settingsStore, null, new SeekTask(this, null, 2), 3);
        }
        if (((Boolean) this.isForward.getValue()).booleanValue()) {
            setForward(false);
            CoroutineLauncher.launch(settingsStore, null, new SeekTask(this, null, 3), 3);
        }
        if (isPlaying()) {
            setPlaying(false);
            CoroutineLauncher.launch(settingsStore, null, new SeekTask(this, null, 4), 3);
        }
        this.started = false;
        setSize(0L);
        this.lastFrameTime = UNSPECIFIED_SIZE;
        // The handle goes back to the pool only when both exist. It is nulled either way, so later
        // playAnimation calls take the no-start branch until a handle is set again.
        AnimationHandle animationHandulaOrNull = this.animation;
        if (animationHandulaOrNull != null) {
            AnimationPool animationPool = this.pool;
            if (animationPool != null) {
                animationPool.release(animationHandulaOrNull);
            }
        }
        this.animation = null;
        this.startOffset = null;
        this.lastOffset = null;
        this.endOffset = null;
    }

    public final void setForward(boolean z) {
        this.isForward.setValue(Boolean.valueOf(z));
    }

    public final void setPlaying(boolean z) {
        this.isPlaying.setValue(Boolean.valueOf(z));
    }

    public final void setReversing(boolean z) {
        this.isReversing.setValue(Boolean.valueOf(z));
    }

    public final void setSize(long j) {
        // Each call stores a new SizeValue wrapping the packed long, so setSize(0L) gives a zero
        // size.
        this.size.setValue(new SizeValue(j));
    }
}
