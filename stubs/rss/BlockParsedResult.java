// Stand-in for ZXing's BlockParsedResult: the decoded information and whether the block finished.
package rss;

public final class BlockParsedResult {
    public final DecodedInformation decodedInformation;
    public final boolean finished;

    public BlockParsedResult(DecodedInformation decodedInformation, boolean finished) {
        this.decodedInformation = decodedInformation;
        this.finished = finished;
    }
}
