/*
 * Wraps an androidx SynchronizedPool so that acquiring from an empty pool builds a new object with
 * a Factory, and releasing runs a Resetter first. FactoryPool holds these three parts. For
 * Poolable objects it also sets the object's ReleaseGuard to unreleased on acquire and to released
 * on release. createPoolWithSize pairs the pool with a no-op resetter, while the list pools clear
 * each list on release.
 */
package app.pooling;

import android.util.Log;

import androidx.core.util.Pools.Pool;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Pools.SynchronizedPool;

public final class PoolUtils {
    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    /**
     * One shared instance serves every type because reset ignores its argument; getNoOpResetter
     * casts it to the caller's T.
     */
    private static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    private static <T extends Poolable> Pool<T> createPoolWithDefaults(Pool<T> pool,
            Factory<T> factory) {
        return createPool(pool, factory, PoolUtils.<T>getNoOpResetter());
    }

    private static <T> Pool<T> createPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new FactoryPool<T>(pool, factory, resetter);
    }

    private static <T> Resetter<T> getNoOpResetter() {
        return (Resetter<T>) noOpResetter;
    }

    /**
     * Creates a new {@link Pool} of the given maximum size that uses the given {@link Factory}
     * to create new instances when necessary and does nothing to instances on release.
     */
    public static <T extends Poolable> Pool<T> createPoolWithSize(int size, Factory<T> factory) {
        Pool<T> pool = new SynchronizedPool<T>(size);
        return createPoolWithDefaults(pool, factory);
    }

    public static <T> Pool<List<T>> createListPool() {
        // Default capacity of 20 lists.
        return createListPoolOfSize(20);
    }

    public static <T> Pool<List<T>> createListPoolOfSize(int size) {
        Pool<List<T>> pool = new SynchronizedPool<List<T>>(size);
        Factory<List<T>> factory = new Factory<List<T>>() {
            @Override
            public List<T> create() {
                return new ArrayList<>();
            }
        };
        Resetter<List<T>> resetter = new Resetter<List<T>>() {
            @Override
            public void reset(List<T> list) {
                // Clearing on release means that a list handed out again by acquire starts empty.
                list.clear();
            }
        };
        return createPool(pool, factory, resetter);
    }

    private static final class FactoryPool<T> implements Pool<T> {
        private final Factory<T> factory;
        private final Resetter<T> resetter;
        private final Pool<T> pool;

        FactoryPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // An empty pool returns null, which triggers creation, so acquire returns null only if
            // the factory does.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                // Creation is logged only when verbose logging is enabled for the FactoryPools
                // tag.
                if (Log.isLoggable(FACTORY_POOLS_TAG, Log.VERBOSE)) {
                    Log.v(FACTORY_POOLS_TAG, "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setReleased(false);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setReleased(true);
            }
            // Reset runs before the instance goes back, so it happens even when the pool is full;
            // in that case pool.release returns false and the instance is not kept.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    private static final String FACTORY_POOLS_TAG = "FactoryPools";

    /**
     * An interface for pooled objects whose released state is tracked by a {@link ReleaseGuard}.
     */
    public interface Poolable {
        ReleaseGuard getStateVerifier();
    }
}
