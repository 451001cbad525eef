/*
 * Rounds byte sizes and four-byte element counts up to buckets of a power of two less 12.
 */
package app.core;

final class BufferSizes {
  private static Object POOL_EMPTY[] = new Object[0];
  private static Object POOL[] = new Object[73];
  
  // Rounds up to the next power of two minus 12
  public static int alignAllocationSize(int allocationSize) {
    for (int i = 4; i < 32; i++) {
      if (allocationSize <= (1 << i) - 12) {
        return (1 << i) - 12;
      }
    }
    
    return allocationSize;
  }
  
  /**
   * 25 elements: 100 bytes, bucket 116, length 29.
   */
  public static int alignArrayLength(int size) {
    return alignAllocationSize(size * 4) / 4;
  }
}
