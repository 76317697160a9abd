package app.curve;

import androidx.constraintlayout.core.motion.utils.CurveFit;

/**
 * A curve through timed points, fitted by ConstraintLayout's motion curve fitting.
 */
public class InterpolatedCurve {
    private final CurveFit fit;

    private InterpolatedCurve(CurveFit fit) {
        this.fit = fit;
    }

    public static InterpolatedCurve create(int curveType, double[] timePoints, double[][] values) {
        return new InterpolatedCurve(CurveFit.get(curveType, timePoints, values));
    }
}
