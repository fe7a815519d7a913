package unnamed;

/**
 * An entry of an EntryTable, created empty on first use of its key.
 */
public final class TableEntry {
}
