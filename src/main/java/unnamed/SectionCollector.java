package unnamed;

/** Gathers a PID's table sections for its {@link ProgramTableReader}. */
public class SectionCollector {
    public final ProgramTableReader reader;

    public SectionCollector(ProgramTableReader reader) {
        this.reader = reader;
    }
}
