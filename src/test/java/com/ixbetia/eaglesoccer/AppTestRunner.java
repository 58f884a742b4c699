/*
 * Extends the Robolectric runner in two places. A JVM-wide default uncaught-exception handler
 * records the first uncaught throwable, and a statement wrapped around each test method rethrows
 * it once the test body has returned. The runner's test lifecycle, loaded inside the sandbox,
 * waits for the serial AsyncTasks, clears the bus singleton, and only then runs the default
 * teardown. The record is shared by all tests in the JVM and is cleared each time a test body
 * returns.
 */
package com.ixbetia.eaglesoccer;

import android.os.AsyncTask;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.util.ReflectionHelpers;

import unnamed.EventBus;

/**
 * Robolectric's runner, where an exception that no thread catches (on a phone it ends the app)
 * fails the test under way, with its stack and its thread, as one on the main thread does; the
 * analytics' crash handler, finding no handler installed before its own, would end the tests' JVM.
 * A test ends once the app's AsyncTasks started by execute() (the Application's start) are done,
 * as a phone isn't torn down under them, and takes the app's bus with it.
 */
public class AppTestRunner extends RobolectricTestRunner {

    /**
     * Shared by every test in the JVM; compareAndSet keeps only the first uncaught throwable until
     * the next check takes it.
     */
    private static final AtomicReference<Throwable> UNCAUGHT = new AtomicReference<>();

    static {
        // Installed once, when the class loads; each throwable is wrapped in an AssertionError
        // that names its thread.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("Uncaught exception on thread " + thread.getName() + ":");
            e.printStackTrace();
            UNCAUGHT.compareAndSet(null, new AssertionError("Uncaught exception on thread " + thread.getName(), e));
        });
    }

    public AppTestRunner(Class<?> test) throws InitializationError {
        super(test);
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return AsyncTasksDone.class;
    }

    /** Loaded in the test's sandbox, with the app's AsyncTask and bus. */
    public static class AsyncTasksDone extends DefaultTestLifecycle {

        @Override
        public void afterTest(Method method) {
            // the AsyncTasks started by execute() run one after another: one queued last runs
            // once they are done
            FutureTask<Void> last = new FutureTask<>(() -> null);
            // The serial executor runs one task at a time, in order, so once the queued empty task
            // finishes, every task queued before it has finished too.
            AsyncTask.SERIAL_EXECUTOR.execute(last);
            try {
                last.get(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // The interrupt flag is set again on the thread, and teardown still goes on.
                Thread.currentThread().interrupt();
            } catch (ExecutionException | TimeoutException e) {
                // a task still running after 5 s runs on
            }
            // the app's bus goes with the test's screens, which no test destroys: one left
            // subscribed would take the next test's events, as no phone's screen would
            ReflectionHelpers.setStaticField(EventBus.class, "instance", null);
            // The default teardown runs last, after the tasks and the bus have been dealt with.
            super.afterTest(method);
        }
    }

    @Override
    protected Statement methodBlock(FrameworkMethod method) {
        Statement test = super.methodBlock(method);
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                test.evaluate();
                // getAndSet clears the record so that the next test starts without it; the record
                // is checked only when the test body returns normally.
                Throwable uncaught = UNCAUGHT.getAndSet(null);
                if (uncaught != null) {
                    throw uncaught;
                }
            }
        };
    }
}
