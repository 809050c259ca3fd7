// Stand-in for AndEngine's TimerHandler: calls back once the engine has updated for its seconds,
// and again each time they pass if it resets itself.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private final float mTimerSeconds;
    private final boolean mAutoReset;
    private final ITimerCallback mCallback;
    private float mSecondsElapsed;
    private boolean mTriggered;

    public TimerHandler(float timerSeconds, boolean autoReset, ITimerCallback callback) {
        mTimerSeconds = timerSeconds;
        mAutoReset = autoReset;
        mCallback = callback;
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        mSecondsElapsed += secondsElapsed;
        // Fires once per update; AndEngine repeats for each elapsed period.
        if (mSecondsElapsed >= mTimerSeconds && (mAutoReset || !mTriggered)) {
            mSecondsElapsed -= mTimerSeconds;
            mTriggered = true;
            mCallback.onTimePassed(this);
        }
    }
}
