/*
 * Routes messages through one shared SLF4J logger by level, and on construction sets the io.grpc
 * logger to INFO through the Logback context. The static logMessage works without an instance, and
 * only building a VegaLogger applies the gRPC level.
 */
package ui.vega.util;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VegaLogger {
  public static final Logger ms_logger =
      LoggerFactory.getLogger(VegaLogger.class);

  public VegaLogger() {
    _init();
  }

  private void _init() {
    // Set the io.grpc log level programmatically through the logback context
    LoggerContext loggerContext = ((LoggerContext)LoggerFactory.getILoggerFactory());
    ch.qos.logback.classic.Logger grpcLogger = loggerContext.getLogger("io.grpc");
    grpcLogger.setLevel(Level.INFO);
  }

  public static void logMessage(org.slf4j.event.Level level, String message) {
    switch(level) {
      case INFO:
        ms_logger.info(message);
        break;
      case DEBUG:
        ms_logger.debug(message);
        break;
      case TRACE:
        ms_logger.trace(message);
        break;
      case WARN:
        ms_logger.warn(message);
        break;
      case ERROR:
        ms_logger.error(message);
        break;
      default:
        throw new IllegalArgumentException("Unknown log level: " + level);
    }
  }
}
