/*
 * Holds the app's RxJava schedulers for computation, IO, new-thread, single-thread and trampoline
 * work. Each scheduler except the trampoline is built through an RxJavaPlugins init hook from a
 * supplier, and each supplier returns an instance from its own holder class. A holder's scheduler
 * is created only when the JVM first loads that holder, which happens when its supplier is called.
 * The two getters then pass the stored scheduler through the runtime plugin hooks, so a handler
 * installed later can still swap it.
 */
package rx.scheduler;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

public final class RxSchedulers
{
  /**
   * These fields are set once when the class loads; if an init handler is registered in
   * RxJavaPlugins beforehand, that handler decides what the supplier's result is replaced with.
   */
  public static final Scheduler computationScheduler = RxJavaPlugins.initComputationScheduler(new ComputationSupplier());
  public static final Scheduler ioScheduler = RxJavaPlugins.initIoScheduler(new IoSupplier());
  public static final Scheduler newThreadScheduler = RxJavaPlugins.initNewThreadScheduler(new NewThreadSupplier());
  public static final Scheduler singleScheduler = RxJavaPlugins.initSingleScheduler(new SingleSupplier());
  /**
   * The trampoline runs work on the calling thread, so it needs no plugin hook and no holder.
   */
  public static final Scheduler trampolineScheduler = TrampolineScheduler.instance();
  
  public static Scheduler getComputationScheduler()
  {
    return RxJavaPlugins.onComputationScheduler(computationScheduler);
  }
  
  public static Scheduler getIoScheduler()
  {
    return RxJavaPlugins.onIoScheduler(ioScheduler);
  }
  
  /**
   * Reading ComputationHolder.instance here is what triggers that holder's class load and so the
   * scheduler's creation; the same pattern is used by the three suppliers below.
   */
  public static final class ComputationSupplier
    implements Callable<Scheduler>
  {
    @Override
    public Scheduler call()
      throws Exception
    {
      return RxSchedulers.ComputationHolder.instance;
    }
  }
  
  public static final class IoSupplier
    implements Callable<Scheduler>
  {
    @Override
    public Scheduler call()
      throws Exception
    {
      return RxSchedulers.IoHolder.instance;
    }
  }
  
  public static final class NewThreadSupplier
    implements Callable<Scheduler>
  {
    @Override
    public Scheduler call()
      throws Exception
    {
      return RxSchedulers.NewThreadHolder.instance;
    }
  }
  
  public static final class SingleSupplier
    implements Callable<Scheduler>
  {
    @Override
    public Scheduler call()
      throws Exception
    {
      return RxSchedulers.SingleHolder.instance;
    }
  }
  
  /**
   * Holder classes give lazy, thread-safe creation through JVM class initialization, without
   * explicit locking.
   */
  public static final class ComputationHolder
  {
    public static final Scheduler instance = new ComputationScheduler();
  }
  
  public static final class IoHolder
  {
    public static final Scheduler instance = new IoScheduler();
  }
  
  public static final class NewThreadHolder
  {
    public static final Scheduler instance = new NewThreadScheduler();
  }
  
  public static final class SingleHolder
  {
    public static final Scheduler instance = new SingleScheduler();
  }
}
