import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.stream.Collectors;

/**
 * Used to run external processes from the application.
 */
public class ProcessRunner implements Runnable {
    private static final int WAIT_MS = 300;

    public static final int NO_EXIT_CODE = -1;
    private int exitCode = NO_EXIT_CODE;
    private boolean running;
    private String[] command;
    private String output;
    private String errorOutput;


    /**
     * Creates a new ProcessRunner to run the command identified by the passed
     * in string array (i.e. { "java.exe", "-cp classes", "MainClass" } )
     * 
     * @param command The command to run
     */
    public ProcessRunner(String[] command) {
        this.command = command;
        this.running = false;
    }

    /**
     * Runs the command, collects all the text of its error and output
     * streams and waits for it to end.
     */
    @Override
    public void run() {
        running = true;
        try {
            Process process =
                        Runtime.getRuntime().exec(command, null);

            // Let child process start
            try {
                Thread.sleep(WAIT_MS);
            } catch (InterruptedException e) {

            }

            BufferedReader stdin =
                        new BufferedReader(
                                    new InputStreamReader(
                                                process.getInputStream()));
            // the error stream is read to its end alongside, so that the
            // child never waits on a full pipe
            BufferedReader stderr =
                        new BufferedReader(new InputStreamReader(
                                    process.getErrorStream()));
            FutureTask<String> errors = new FutureTask<>(
                        () -> stderr.lines().collect(Collectors.joining()));
            new Thread(errors).start();
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = stdin.readLine()) != null) {
                builder.append(line);
            }

            output = builder.toString();

            errorOutput = errors.get();

            exitCode = process.waitFor();
        } catch (InterruptedException e) {

        } catch (IOException | ExecutionException e) {

        } finally {
            running = false;
        }
    }

    /**
     * Returns true if this process is running.
     * 
     * @return true if this process is running.
     */
    public boolean isRunning() {
        return running;
    }


    /**
     * Returns the exit code of the process, or -1 if it has not ended or
     * could not be run.
     * 
     * @return The exit code of the process or -1
     */
    public int getExitCode() {
        return exitCode;
    }


    public String getOutput() {
        return output;
    }

    public String getErrorOutput() {
        return errorOutput;
    }

}
