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
}
