/*
 * Makes each bar's scale go from 1.0 to 0.3 and back over 900 ms, repeating forever, with each
 * bar's start offset by its delays entry so the bars pulse in turn. Each update writes that bar's
 * scales entry and requests a redraw.
 */
package ui.loading;

import android.animation.Animator;
import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

public class PulseBarsIndicator extends BarsIndicator {
    public PulseBarsIndicator(int[] delays) {
        super(delays);
    }

    @Override
    public List<Animator> createAnimators() {
        List<Animator> animators = new ArrayList<>();

        for (int i = 0; i < this.delays.length; ++i) {
            ValueAnimator animator = ValueAnimator.ofFloat(new float[]{1.0F, 0.3F, 1.0F});
            animator.setDuration(900L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setStartDelay(this.delays[i]);
            final int index = i;
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    PulseBarsIndicator.this.scales[index] = (Float) animation.getAnimatedValue();
                    PulseBarsIndicator.this.invalidate();
                }
            });
            // Animators start as soon as they are created, so initAnimators starts them. A later
            // START action then skips them, because isStarted is already true even during the
            // start delay.
            animator.start();
            animators.add(animator);
        }

        return animators;
    }
}
