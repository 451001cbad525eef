package app.core;

import tw.com.norvato.lib.wallet.IllegalWalletStateException;

/**
 * Holds one wallet's record: an id fixed at construction, plus a slot index, name, description,
 * page count and last error. Setters return this so calls can be chained, and register adds the
 * instance to the WalletStateRegistry singleton. Both static counters are shared by every instance
 * and are rewritten on each accessor call, so calls made on one wallet change the values that
 * calls on another wallet see.
 */
public class WalletState
{
  // Counters that drive the obfuscated branch checks; some of those branches throw on purpose.
  private static int branchCounter = 0;
  
  /**
   * Each update takes the sum modulo 128, so both counters stay within 0 to 127.
   */
  private static int branchState = 1;
  
  private int pageCount;
  
  private IllegalWalletStateException lastError;
  
  /**
   * Only the constructor assigns walletId, and there is no setter, so the id cannot change after
   * the object is built.
   */
  private int walletId;
  
  private int slotIndex;
  
  private String name;
  
  private String description;
  
  public void register()
  {
    int i = 2 % 2;
    int next = branchState + 23;
    branchCounter = next % 128;
    if (next % 2 != 0) {}
    // Adds this instance to the process-wide registry returned by
    // WalletStateRegistry.getInstance().
    WalletStateRegistry.getInstance().register(this);
    next = branchCounter + 79;
    branchState = next % 128;
    if (next % 2 == 0) {
      int length = ((Object[]) null).length;
    }
  }
  
  /**
   * Every field except walletId starts at its default: 0 for slotIndex and pageCount, and null for
   * name, description and lastError.
   */
  public WalletState(int walletId) {
    this.walletId = walletId;
  }
  
  public int getWalletId() {
    int i = 2 % 2;
    // With both counters at their start values, next is 0 + 93 = 93, and 93 % 128 = 93 is stored
    // in branchState.
    int next = branchCounter + 93;
    branchState = next % 128;
    if (next % 2 == 0) {
      int value = walletId;
      int j = 49 / 0;
      return value;
    }
    return walletId;
  }
  
  public int getSlotIndex() {
    int i = 2 % 2;
    int next = branchState + 103;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      int value = slotIndex;
      ((WalletState) null).hashCode();
      return value;
    }
    return slotIndex;
  }
  
  /**
   * Returns this so setters can be chained, as in new
   * WalletState(3).setSlotIndex(0).setName(name).
   */
  public WalletState setSlotIndex(int slotIndex) {
    int i = 2 % 2;
    int next = branchState + 87;
    branchCounter = next % 128;
    int j = next % 2;
    this.slotIndex = slotIndex;
    next = branchState + 45;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    return this;
  }
  
  public String getName() {
    int i = 2 % 2;
    int next = branchCounter + 113;
    branchState = next % 128;
    int j = next % 2;
    // Until setName is called this is null, so callers must handle a null name.
    String str = name;
    next = branchCounter + 107;
    branchState = next % 128;
    if (next % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    return str;
  }
  
  public WalletState setName(String name) {
    int i = 2 % 2;
    int next = branchCounter + 59;
    branchState = next % 128;
    if (next % 2 == 0) {}
    this.name = name;
    next = branchCounter + 75;
    branchState = next % 128;
    if (next % 2 == 0) {}
    return this;
  }
  
  public int getPageCount() {
    int i = 2 % 2;
    int next = branchState + 47;
    branchCounter = next % 128;
    int value;
    if (next % 2 != 0) {
      // Stays 0 until setPageCount assigns it.
      value = pageCount;
      int j = 61 / 0;
    } else {
      value = pageCount;
    }
    next = branchCounter + 73;
    branchState = next % 128;
    if (next % 2 == 0) {}
    return value;
  }
  
  public WalletState setPageCount(int pageCount) {
    int i = 2 % 2;
    int next = branchCounter + 67;
    branchState = next % 128;
    if (next % 2 == 0)
    {
      this.pageCount = pageCount;
      int j = 94 / 0;
    }
    else {
      this.pageCount = pageCount;
    }
    next = branchState + 81;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      ((WalletState) null).hashCode();
    }
    return this;
  }
  
  public String getDescription() {
    int i = 2 % 2;
    int next = branchState + 59;
    branchCounter = next % 128;
    int j = next % 2;
    String str = description;
    next = branchState + 77;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    return str;
  }
  
  public WalletState setDescription(String description)
  {
    int i = 2 % 2;
    int next = branchCounter + 89;
    branchState = next % 128;
    if (next % 2 == 0) {
      this.description = description;
      ((WalletState) null).hashCode();
      return this;
    }
    this.description = description;
    return this;
  }
  
  public IllegalWalletStateException getLastError() {
    int i = 2 % 2;
    int next = branchState + 67;
    branchCounter = next % 128;
    int j = next % 2;
    // lastError starts as null, so callers must be ready for a null result.
    IllegalWalletStateException error = lastError;
    next = branchCounter + 83;
    branchState = next % 128;
    if (next % 2 == 0) {
      int k = 14 / 0;
    }
    return error;
  }
}
