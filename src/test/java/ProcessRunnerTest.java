import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProcessRunnerTest {

    // what the command writes to standard output is its output, what it writes to standard error its error output
    @Test
    public void outputAndErrorOutputComeFromTheirOwnStreams() {
        ProcessRunner runner = new ProcessRunner(new String[] { "sh", "-c", "echo out; echo err >&2" });
        runner.run();
        assertEquals("out", runner.getOutput());
        assertEquals("err", runner.getErrorOutput());
    }

    // output past the pipe's buffer, on either stream, and output written later are all read, and the run ends
    @Test(timeout = 20000)
    public void allOutputIsReadToTheEnd() {
        ProcessRunner runner = new ProcessRunner(new String[] { "sh", "-c",
                "head -c 100000 /dev/zero | tr '\\0' e >&2; head -c 100000 /dev/zero | tr '\\0' o; sleep 1; echo end" });
        runner.run();
        assertEquals(100003, runner.getOutput().length());
        assertEquals(100000, runner.getErrorOutput().length());
        assertEquals(0, runner.getExitCode());
    }
}
