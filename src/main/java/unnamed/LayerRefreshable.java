package unnamed;

/**
 * A layer of pages whose page at a position can be drawn again (the outlet brand layer).
 */
public interface LayerRefreshable {
    void refreshPage(int position);
}
