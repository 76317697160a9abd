/*
 * Tracks whether a pooled object has been released, and throwIfReleased throws
 * IllegalStateException when it has. The private constructor lets only the nested DebugGuard
 * extend this class, and create always returns one.
 */
package app.pooling;

public abstract class ReleaseGuard {

    public static ReleaseGuard create() {
        return new DebugGuard();
    }

    private ReleaseGuard() {
    }

    abstract void setReleased(boolean released);

    public abstract void throwIfReleased();

    private static class DebugGuard extends ReleaseGuard {

        /**
         * volatile so that a release on one thread is seen by throwIfReleased on another.
         */
        private volatile boolean released;

        DebugGuard() {
            super();
        }

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }


        @Override
        public void throwIfReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
