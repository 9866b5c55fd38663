package source;

import extractor.ParsedOutput;

public final class MediaLoader {
    public ParsedOutput output;

    public final void onOutput(ParsedOutput output) {
        this.output = output;
    }
}
