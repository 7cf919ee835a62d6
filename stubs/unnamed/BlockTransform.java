package unnamed;

/**
 * Stand-in for the ad library's block transform type: one pass over a block, as the five
 * bit-sliced transforms implement it.
 */
interface BlockTransform {
  void process(byte[] in, byte[] out);
}
