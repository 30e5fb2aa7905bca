package unnamed;

/** Gathers a PID's table sections for its {@link ProgramTableReader}. */
public class SectionAssembler {
    public final ProgramTableReader reader;

    public SectionAssembler(ProgramTableReader reader) {
        this.reader = reader;
    }
}
