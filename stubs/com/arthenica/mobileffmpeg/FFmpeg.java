/*
 * Replacement for mobile-ffmpeg's FFmpeg (the library is not served): hands the same arguments
 * to the machine's ffmpeg program. Its output goes, line by line (split on \r and \n), to
 * Config's log callback; a cancelled run answers Config.RETURN_CODE_CANCEL.
 */
package com.arthenica.mobileffmpeg;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {
    private static final AtomicLong NEXT_ID = new AtomicLong(3000);
    private static final Map<Long, Process> RUNNING = new ConcurrentHashMap<>();
    private static final Map<Long, Boolean> CANCELLED = new ConcurrentHashMap<>();

    public static int execute(String[] arguments) {
        return run(NEXT_ID.getAndIncrement(), arguments);
    }

    public static long executeAsync(String command, ExecuteCallback callback) {
        return executeAsync(parseArguments(command), callback);
    }

    public static long executeAsync(final String[] arguments, final ExecuteCallback callback) {
        final long id = NEXT_ID.getAndIncrement();
        // Each asynchronous run gets its own new thread here, and the callback runs on that
        // thread; the library instead hands runs to a shared executor.
        Thread thread = new Thread(() -> {
            int rc = run(id, arguments);
            if (callback != null) {
                callback.apply(id, rc);
            }
        }, "ffmpeg-" + id);
        thread.start();
        return id;
    }

    public static void cancel() {
        for (Long id : RUNNING.keySet()) {
            cancel(id);
        }
    }

    public static void cancel(long executionId) {
        Process process = RUNNING.get(executionId);
        if (process != null) {
            CANCELLED.put(executionId, true);
            process.destroy();
        }
    }

    /** Splits a command line on spaces; "..." and '...' hold a part with spaces, without the quotes. */
    static String[] parseArguments(String command) {
        List<String> parts = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        char quote = 0;
        boolean inPart = false;
        for (char c : command.toCharArray()) {
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                } else {
                    current.append(c);
                }
            } else if (c == '"' || c == '\'') {
                quote = c;
                inPart = true;
            } else if (c == ' ') {
                if (inPart) {
                    parts.add(current.toString());
                    current.setLength(0);
                    inPart = false;
                }
            } else {
                current.append(c);
                inPart = true;
            }
        }
        if (inPart) {
            parts.add(current.toString());
        }
        return parts.toArray(new String[0]);
    }

    private static int run(long id, String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        for (String argument : arguments) {
            command.add(argument);
        }
        Process process;
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
        } catch (IOException e) {
            // A missing or unstartable ffmpeg program, a case the in-process library does not
            // have, is reported as one log line, and the run answers 1.
            Config.log(id, e.toString());
            return 1;
        }
        RUNNING.put(id, process);
        try (Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = reader.read()) != -1) {
                if (c == '\r' || c == '\n') {
                    if (line.length() > 0) {
                        Config.log(id, line.toString());
                        line.setLength(0);
                    }
                } else {
                    line.append((char) c);
                }
            }
            if (line.length() > 0) {
                Config.log(id, line.toString());
            }
            int rc = process.waitFor();
            return CANCELLED.remove(id) != null ? Config.RETURN_CODE_CANCEL : rc;
        } catch (IOException | InterruptedException e) {
            process.destroy();
            return CANCELLED.remove(id) != null ? Config.RETURN_CODE_CANCEL : 1;
        } finally {
            RUNNING.remove(id);
        }
    }
}
