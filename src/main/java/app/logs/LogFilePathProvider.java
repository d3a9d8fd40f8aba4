/*
 * Supplies the paths of the log files to collect, as plain strings.
 */
package app.logs;

import java.util.List;

public interface LogFilePathProvider {
    List<String> getLogFilePaths();
}
