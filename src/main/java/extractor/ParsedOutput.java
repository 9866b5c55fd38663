package extractor;

/** What an extractor parsed, for a loader to take. */
public final class ParsedOutput {
}
