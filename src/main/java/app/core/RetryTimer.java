package app.core;

import android.os.SystemClock;

public class RetryTimer {
    private static long hex;
    private static char[] hex1;

    static {
        initStrings();
    }

private static volatile RetryTimer _instance = null;
    
    private static volatile long _firstPollStart = 0;
    private static volatile long _secondPollStart = 0;
    private static volatile long _thirdPollStart = 0;
    private static volatile int _firstActiveThreads = 0;
    private static volatile int _secondActiveThreads = 0;
    private static volatile int _thirdActiveThreads = 0;
    
    private static volatile int _firstWaiters = 0;
    private static volatile int _secondWaiters = 0;
    private static volatile int _thirdWaiters = 0;

private static int _count = 90000;
    private static int _sleepMillis = 200;
    
    public static RetryTimer getInstance() {
        synchronized(RetryTimer.class) {
            if(_instance == null) {
                _instance = new RetryTimer();
            }
        }
        return _instance;
    }
    
    public int pollFirst() {
        CrashLogger.logCrashWithIds(String.format(decode(32, '\0', 0).intern(), _firstWaiters));
        incrementFirst();
        int h;
        synchronized(this) {
            h = awaitFirst();
            decrementFirst();
            if (h == 0)
            {
                _firstPollStart = SystemClock.elapsedRealtime();
                _firstActiveThreads = 1;
            }
            else if (h == 11 && _firstWaiters <= 0)
            {
                CrashLogger.logCrashWithIds(decode(31, '\0', 32).intern());
                _firstActiveThreads = 0;
            }
        }
        CrashLogger.logCrashWithIds(decode(20, '\0', 63).intern() + h);
        return h;
    }
    
    public int pollSecond() {
        CrashLogger.logCrashWithIds(String.format(decode(36, '\0', 83).intern(), _secondWaiters));
        incrementSecond();
        int h;
        synchronized(this) {
            h = awaitSecond();
            decrementSecond();
            if (h == 0)
            {
                _secondPollStart = SystemClock.elapsedRealtime();
                _secondActiveThreads = 1;
            }
            else if (h == 12 && _secondWaiters <= 0)
            {
                CrashLogger.logCrashWithIds(decode(33, '\0', 119).intern());
                _secondActiveThreads = 0;
            }
        }
        CrashLogger.logCrashWithIds(decode(22, '\0', 152).intern() + h);
        return h;
    }
    
    public int pollThird() {
        CrashLogger.logCrashWithIds(String.format(decode(36, '\0', 174).intern(), _thirdWaiters));
        incrementThird();
        int h;
        synchronized(this) {
            h = awaitThird();
            decrementThird();
            if (h == 0)
            {
                _thirdPollStart = SystemClock.elapsedRealtime();
                _thirdActiveThreads = 1;
            }
            else if (h == 13 && _thirdWaiters <= 0)
            {
                CrashLogger.logCrashWithIds(decode(33, '\0', 210).intern());
                _thirdActiveThreads = 0;
            }
        }
        CrashLogger.logCrashWithIds(decode(22, '\u556e', 243).intern() + h);
        return h;
    }
    
    public void resetFirst() {
        _firstActiveThreads = 0;
    }
    
    public void resetSecond() {
        _secondActiveThreads = 0;
    }
    
    public void resetThird() {
        _thirdActiveThreads = 0;
    }
    
    // Waits while the first slot is active; returns 11 once the timeout has passed
    private int awaitFirst() {
        CrashLogger.logCrashWithIds(decode(17, '\u00de', 265).intern());
        while (true)
        {
            if (_firstActiveThreads == 1)
            {
                try
                {
                    if (SystemClock.elapsedRealtime() - _firstPollStart >= _count)
                    {
                        CrashLogger.logError(decode(19, '\ue791', 282).intern());
                        return 11;
                    }
                    else
                    {
                        CrashLogger.logCrashWithIds(decode(25, '\0', 301).intern() + _sleepMillis + decode(3, '\0', 326).intern());
                        Thread.sleep(_sleepMillis);
                    }
                }
                catch (InterruptedException e)
                {
                    CrashLogger.logError(decode(23, '\ub1f6', 329).intern() + e.getMessage());
                    return 2;
                }
            }
            else
            {
                CrashLogger.logCrashWithIds(decode(14, '\u441c', 352).intern());
                return 0;
            }
        }
    }
    
    private int awaitSecond() 
    {
        CrashLogger.logCrashWithIds(decode(19, '\0', 366).intern());
        while (true)
        {
            if (_secondActiveThreads == 1)
            {
                
                try
                {
                    if (SystemClock.elapsedRealtime() - _secondPollStart >= _count)
                    {
                        CrashLogger.logError(decode(21, '\0', 385).intern());
                        return 12;
                    }
                    else
                    {
                        CrashLogger.logCrashWithIds(decode(27, '\u5396', 406).intern() + _sleepMillis + decode(3, '\0', 326).intern());
                        Thread.sleep(_sleepMillis);
                    }
                }
                catch (InterruptedException e)
                {
                    CrashLogger.logError(decode(25, '\u4796', 433).intern() + e.getMessage());
                    return 2;
                }
            }
            else
            {
                CrashLogger.logCrashWithIds(decode(16, '\u4da0', 458).intern());
                return 0;
            }
        }
    }
    
    private int awaitThird()
    {
        CrashLogger.logCrashWithIds(decode(19, '\0', 474).intern());
        while (true)
        {
            if (_thirdActiveThreads == 1)
            {
                
                try
                {
                    if (SystemClock.elapsedRealtime() - _thirdPollStart >= _count)
                    {
                        CrashLogger.logError(decode(21, '\uea44', 493).intern());
                        return 13;
                    }
                    else
                    {
                        CrashLogger.logCrashWithIds(decode(27, '\0', 514).intern() + _sleepMillis + decode(3, '\0', 326).intern());
                        Thread.sleep(_sleepMillis);
                    }
                }
                catch (InterruptedException e)
                {
                    CrashLogger.logError(decode(25, '\u6cfa', 541).intern() + e.getMessage());
                    return 2;
                }
            }
            else
            {
                CrashLogger.logCrashWithIds(decode(16, '\0', 566).intern());
                return 0;
            }
        }
    }
    
    private void incrementFirst() {
        synchronized(this) {
            _firstWaiters++;
        }
    }
    
    private void decrementFirst() {
        synchronized(this) {
            _firstWaiters--;
        }
    }
    
    private void incrementSecond() {
        synchronized(this) {
            _secondWaiters++;
        }
    }
    
    private void decrementSecond() {
        synchronized(this) {
            _secondWaiters--;
        }
    }
    
    private void incrementThird() {
        synchronized(this) {
            _thirdWaiters++;
        }
    }
    
    private void decrementThird() {
        synchronized(this) {
            _thirdWaiters--;
        }
    }

    // XOR-decodes a slice of the shared character table
    private static String decode(int size, char m, int k) {
        char[] dest = new char[size];
        int i = 0;
        
        while(i < size) {
            dest[i] = ((char)((hex1[k + i] ^ ((i * hex) ^ m))));
            
            i++;
        }
        
        return new String(dest);
        
    }
    
    static void initStrings() {
        hex = -9083405140188415863L;
        hex1 = new char[]{};
    }
}
