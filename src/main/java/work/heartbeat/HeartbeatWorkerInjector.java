/*
 * Static setters that assign repositories to an AppHeartbeatWorker's fields; the private
 * constructor keeps the class from being instantiated.
 */
package work.heartbeat;

import app.remote.repository.NoticeRepository;
import app.remote.repository.UserRepository;
import com.fendavo.work.AppHeartbeatWorker;

/** Fills AppHeartbeatWorker's injected fields for the application graph. */
public final class HeartbeatWorkerInjector {
  private HeartbeatWorkerInjector() {
  }

  public static void injectUserRepository(AppHeartbeatWorker instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectNoticeRepository(AppHeartbeatWorker instance, NoticeRepository noticeRepository) {
    // The notice repository is stored in the worker's heartbeatRepository field.
    instance.heartbeatRepository = noticeRepository;
  }
}
