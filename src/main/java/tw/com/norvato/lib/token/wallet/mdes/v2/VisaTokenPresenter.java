package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.util.Log;

import com.pelvinex.cbp.sdk.facade.data.TokenData;
import com.pelvinex.cbp.sdk.facade.data.TokenStatus;
import com.pelvinex.cbp.sdk.facade.data.TvlEntry;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.core.CharCipher;

import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.wallet.IllegalWalletByteStateException;
import tw.com.norvato.lib.token.wallet.VISARootException;
import tw.com.norvato.lib.token.wallet.WalletManager;
import tw.com.norvato.lib.token.wallet.WalletWrapperException;
import tw.com.norvato.lib.token.wallet.presenter.NavigatorProvider;
import tw.com.norvato.lib.token.wallet.presenter.PresenterHost;
import tw.com.norvato.lib.token.wallet.presenter.WalletQueryPresenter;
import tw.com.norvato.lib.token.wallet.presenter.WalletRequestKeys;

import tw.com.norvato.lib.token.utils.device.ContextHolder;
import tw.com.norvato.lib.token.utils.HexCodec;
final class VisaTokenPresenter extends WalletQueryPresenter implements TokenManager {
    private static char xorKey;
    private static char[] decodeTable2;
    // Counters that drive the opaque branch selectors below.
    private static int recentIndex;
    private static int pendingIndex;
    private static int cycleIndex;
    private static int lastIndex;
    private static int decodeShift;

    static {
        try {
            recentIndex = 0;
            pendingIndex = 1;
            initDecodeTables2();
            cycleIndex = 0;
            lastIndex = 1;
            decodeShift = 44;
        } catch (Exception error) {
            throw error;
        }
        int step = recentIndex + 81;
        pendingIndex = step % 128;
        switch (step % 2 == 0 ? 0 : 1) {
            case 0:
                try {
                    int trap = 52 / 0;
                } catch (Throwable error) {
                    throw error;
                }
                break;
            default:
                break;
        }
    }

    VisaTokenPresenter(
            final WalletManager manager,
            final NavigatorProvider provider,
            final WalletRequestKeys keys) {
        super(manager, provider, keys);
    }

    @Override
    public synchronized boolean hasToken() {
        try {
            int zero = 2 % 2;
            int spare = 2 % 2;
            Exception error;
            try {
                int step = pendingIndex + 91;
                recentIndex = step % 128;
                int parity = step % 2;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            int next = cycleIndex + 63;
            lastIndex = next % 128;
            if (next % 2 == 0) {
                int route;
                try {
                    int turn = pendingIndex + 39;
                    recentIndex = turn % 128;
                    route = turn % 2 != 0 ? 49 : 73;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                switch (route) {
                    case 73:
                        {
                            int pad = 2 % 2;
                            break;
                        }
                    default:
                        {
                            int pad = 4 / 4;
                            break;
                        }
                }
            }
            TokenData tokenData;
            try {
                if (false) {
                    throw (WalletWrapperException) null;
                }
                tokenData = ((VISAWalletWrapper) label).walletCore.getTokenData(((VISAWalletWrapper) label).tokenRef);
            } catch (WalletWrapperException walletError) {
                ReportUtils.reportEvent(decodeString(3, false, 3,
                        decodeChars((byte) 98, 3, new char[]{}).intern(), 94).intern(),
                        Log.getStackTraceString(walletError));
                return false;
            }
            int route;
            if (tokenData != null) {
                int base;
                Exception failure;
                try {
                    base = recentIndex;
                } catch (Exception caught) {
                    failure = caught;
                    throw failure;
                }
                int sum = base + 81;
                int wrapped = sum % 128;
                try {
                    pendingIndex = wrapped;
                } catch (Exception caught) {
                    failure = caught;
                    throw failure;
                }
                if (sum % 2 == 0) {}
                route = 50;
            } else {
                int pad = 2 % 2;
                route = 27;
            }
            boolean result;
            switch (route) {
                case 27:
                    result = false;
                    break;
                default:
                    {
                        int turn = lastIndex + 89;
                        cycleIndex = turn % 128;
                        int lane;
                        if (turn % 2 != 0) {
                            lane = 1;
                        } else {
                            int hop = recentIndex + 21;
                            pendingIndex = hop % 128;
                            if (hop % 2 == 0) {}
                            lane = 0;
                        }
                        switch (lane) {
                            case 0:
                                {
                                    result = true;
                                    int pad = 2 % 2;
                                    return result;
                                }
                            default:
                                {
                                    result = true;
                                    int pad = 2 % 2;
                                    return result;
                                }
                        }
                    }
            }
            int pad = 2 % 2;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public synchronized void delete() {
        int zero = 2 % 2;
        int step = lastIndex + 63;
        cycleIndex = step % 128;
        if (step % 2 != 0) {}
        ((VISAWalletWrapper) label).walletCore.contextListener.onContextChanged(null);
        int next = pendingIndex + 87;
        recentIndex = next % 128;
        if (next % 2 != 0) {}
        int turn = lastIndex + 115;
        cycleIndex = turn % 128;
        if (turn % 2 == 0) {
            int hop = recentIndex + 5;
            pendingIndex = hop % 128;
            if (hop % 2 == 0) {}
            int pad = 2 % 2;
        }
    }

    @Override
    public String getToken() {
        int zero = 2 % 2;
        int step = lastIndex + 115;
        cycleIndex = step % 128;
        int parity = step % 2;
        noToken: {
            found: {
                WalletWrapperException walletError;
                failed: {
                    TokenData tokenData;
                    trap: {
                        TokenData checkedData;
                        try {
                            if (false) {
                                throw (WalletWrapperException) null;
                            }
                            if (parity != 0) {
                                tokenData = ((VISAWalletWrapper) label).walletCore.getTokenData(((VISAWalletWrapper) label).tokenRef);
                                break trap;
                            }
                            checkedData = ((VISAWalletWrapper) label).walletCore.getTokenData(((VISAWalletWrapper) label).tokenRef);
                        } catch (WalletWrapperException caught) {
                            walletError = caught;
                            break failed;
                        }
                        int route;
                        if (checkedData == null) {
                            int base;
                            try {
                                base = pendingIndex;
                            } catch (Exception caught) {
                                throw caught;
                            }
                            int sum = base + 31;
                            int wrapped = sum % 128;
                            int lane;
                            try {
                                recentIndex = wrapped;
                                lane = sum % 2 != 0 ? 58 : 85;
                            } catch (Exception caught) {
                                throw caught;
                            }
                            switch (lane) {
                                case 58:
                                    route = 62;
                                    break;
                                default:
                                    route = 38;
                                    break;
                            }
                            int pad = 2 % 2;
                        } else {
                            route = 89;
                        }
                        switch (route) {
                            case 89:
                                break found;
                            default:
                                break noToken;
                        }
                    }
                    try {
                        try {
                            if (false) {
                                throw (WalletWrapperException) null;
                            }
                            ((VisaTokenPresenter) null).superHashCode();
                        } catch (WalletWrapperException caught) {
                            walletError = caught;
                            break failed;
                        }
                    } catch (Throwable caught) {
                        throw caught;
                    }
                    int route;
                    if (tokenData == null) {
                        route = 45;
                        int hop = recentIndex + 83;
                        pendingIndex = hop % 128;
                        if (hop % 2 == 0) {}
                        int pad = 2 % 2;
                    } else {
                        route = 74;
                        int pad = 2 % 2;
                    }
                    switch (route) {
                        case 45:
                            break noToken;
                        default:
                            break found;
                    }
                }
                ReportUtils.reportEvent(decodeString(3, false, 3,
                        decodeChars((byte) 98, 3, new char[]{}).intern(), 94).intern(),
                        Log.getStackTraceString(walletError));
            }
            try {
                if (false) {
                    throw (WalletWrapperException) null;
                }
                return decodeString(11, true, 15,
                        decodeChars((byte) 12, 15,
                        new char[]{}).intern(), 86).intern()
                        + ((VISAWalletWrapper) label).walletCore.getTokenData(((VISAWalletWrapper) label).tokenRef).getPaymentInstrumentLast4();
            } catch (WalletWrapperException caught) {
                ReportUtils.reportEvent(decodeString(3, false, 3,
                        decodeChars((byte) 98, 3, new char[]{}).intern(), 94).intern(),
                        Log.getStackTraceString(caught));
                return "";
            }
        }
        int next = lastIndex + 49;
        cycleIndex = next % 128;
        if (next % 2 != 0) {
            return "";
        }
        return "";
    }

    @Override
    public String getAccountId() {
        try {
            int zero = 2 % 2;
            int step = cycleIndex + 111;
            lastIndex = step % 128;
            lastDigits: {
                Exception error;
                crashed: {
                    WalletWrapperException walletError;
                    failed: {
                        missing: {
                            if (step % 2 == 0) {
                                int sum;
                                int wrapped;
                                try {
                                    sum = recentIndex + 73;
                                    wrapped = sum % 128;
                                } catch (Exception caught) {
                                    error = caught;
                                    break crashed;
                                }
                                int route;
                                try {
                                    try {
                                        pendingIndex = wrapped;
                                        route = sum % 2 == 0 ? 39 : 98;
                                    } catch (Exception caught) {
                                        error = caught;
                                        break crashed;
                                    }
                                } catch (Exception caught) {
                                    throw caught;
                                }
                                int lane;
                                Throwable failure;
                                decided: {
                                    present: {
                                        absent: {
                                            TokenData tokenData;
                                            direct: {
                                                TokenData probeData;
                                                try {
                                                    if (false) {
                                                        throw (WalletWrapperException) null;
                                                    }
                                                    switch (route) {
                                                        case 39:
                                                            probeData = ((VISAWalletWrapper) label).walletCore.getTokenData(((VISAWalletWrapper) label).tokenRef);
                                                            break;
                                                        default:
                                                            tokenData = ((VISAWalletWrapper) label).walletCore.getTokenData(((VISAWalletWrapper) label).tokenRef);
                                                            break direct;
                                                    }
                                                } catch (WalletWrapperException caught) {
                                                    walletError = caught;
                                                    break failed;
                                                }
                                                try {
                                                    try {
                                                        if (false) {
                                                            throw (WalletWrapperException) null;
                                                        }
                                                        ((VisaTokenPresenter) null).superHashCode();
                                                        int trap = 47 / 0;
                                                        if (probeData == null) {
                                                            break absent;
                                                        }
                                                        break present;
                                                    } catch (WalletWrapperException caught) {
                                                        walletError = caught;
                                                        break failed;
                                                    }
                                                } catch (Throwable caught) {
                                                    failure = caught;
                                                    throw failure;
                                                }
                                            }
                                            try {
                                                try {
                                                    if (false) {
                                                        throw (WalletWrapperException) null;
                                                    }
                                                    ((VisaTokenPresenter) null).superHashCode();
                                                    if (tokenData != null) {
                                                        break present;
                                                    }
                                                } catch (WalletWrapperException caught) {
                                                    walletError = caught;
                                                    break failed;
                                                }
                                            } catch (Throwable caught) {
                                                failure = caught;
                                                throw failure;
                                            }
                                        }
                                        try {
                                            try {
                                                if (false) {
                                                    throw (WalletWrapperException) null;
                                                }
                                                lane = 1;
                                                break decided;
                                            } catch (WalletWrapperException caught) {
                                                walletError = caught;
                                                break failed;
                                            }
                                        } catch (Throwable caught) {
                                            failure = caught;
                                            throw failure;
                                        }
                                    }
                                    try {
                                        try {
                                            if (false) {
                                                throw (WalletWrapperException) null;
                                            }
                                            lane = 0;
                                        } catch (WalletWrapperException caught) {
                                            walletError = caught;
                                            break failed;
                                        }
                                    } catch (Throwable caught) {
                                        failure = caught;
                                        throw failure;
                                    }
                                }
                                try {
                                    try {
                                        if (false) {
                                            throw (WalletWrapperException) null;
                                        }
                                        switch (lane) {
                                            case 1:
                                                break missing;
                                            default:
                                                break lastDigits;
                                        }
                                    } catch (WalletWrapperException caught) {
                                        walletError = caught;
                                        break failed;
                                    }
                                } catch (Throwable caught) {
                                    failure = caught;
                                }
                                throw failure;
                            }
                            try {
                                if (false) {
                                    throw (WalletWrapperException) null;
                                }
                                switch (((VISAWalletWrapper) label).walletCore.getTokenData(((VISAWalletWrapper) label).tokenRef) == null ? 62 : 2) {
                                    case 2:
                                        break lastDigits;
                                    default:
                                        break;
                                }
                            } catch (WalletWrapperException caught) {
                                walletError = caught;
                                break failed;
                            }
                        }
                        int turn = lastIndex + 119;
                        cycleIndex = turn % 128;
                        int path;
                        if (turn % 2 != 0) {
                            int hop = recentIndex + 27;
                            pendingIndex = hop % 128;
                            if (hop % 2 != 0) {
                                int pad = 2 % 2;
                            }
                            path = 1;
                            int pad = 2 % 2;
                        } else {
                            int pick;
                            try {
                                int hop = pendingIndex + 45;
                                recentIndex = hop % 128;
                                pick = hop % 2 != 0 ? 1 : 0;
                            } catch (Exception caught) {
                                error = caught;
                                break crashed;
                            }
                            switch (pick) {
                                case 0:
                                    path = 0;
                                    break;
                                default:
                                    path = 1;
                                    break;
                            }
                        }
                        switch (path) {
                            case 1:
                                try {
                                    try {
                                        if (false) {
                                            throw (WalletWrapperException) null;
                                        }
                                        ((VisaTokenPresenter) null).superHashCode();
                                        return "";
                                    } catch (WalletWrapperException caught) {
                                        walletError = caught;
                                        break;
                                    }
                                } catch (Throwable caught) {
                                    throw caught;
                                }
                            default:
                                {
                                    int parity;
                                    try {
                                        int hop = pendingIndex + 1;
                                        recentIndex = hop % 128;
                                        parity = hop % 2;
                                    } catch (Exception caught) {
                                        error = caught;
                                        break crashed;
                                    }
                                    if (parity != 0) {
                                        return "";
                                    }
                                    int pad = 2 % 2;
                                    return "";
                                }
                        }
                    }
                    ReportUtils.reportEvent(decodeString(3, false, 3,
                            decodeChars((byte) 98, 3, new char[]{}).intern(), 94).intern(),
                            Log.getStackTraceString(walletError));
                    break lastDigits;
                }
                throw error;
            }
            try {
                if (false) {
                    throw (WalletWrapperException) null;
                }
                return ((VISAWalletWrapper) label).walletCore.getTokenData(((VISAWalletWrapper) label).tokenRef).getTokenLast4();
            } catch (WalletWrapperException caught) {
                ReportUtils.reportEvent(decodeString(3, false, 3,
                        decodeChars((byte) 98, 3, new char[]{}).intern(), 94).intern(),
                        Log.getStackTraceString(caught));
                return "";
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getCardId() {
        try {
            int zero = 2 % 2;
            int step = recentIndex + 93;
            pendingIndex = step % 128;
            int route;
            chosen: {
                switch (step % 2 == 0 ? 46 : 80) {
                    case 80:
                        {
                            int turn = cycleIndex + 89;
                            lastIndex = turn % 128;
                            if (turn % 2 == 0) {
                                route = 90;
                                break chosen;
                            }
                            break;
                        }
                    default:
                        {
                            int turn = cycleIndex >> 59;
                            lastIndex = turn + 20413;
                            if (turn >>> 5 == 0) {
                                route = 90;
                                break chosen;
                            }
                            break;
                        }
                }
                int turn = recentIndex + 85;
                pendingIndex = turn % 128;
                switch (turn % 2 == 0 ? 0 : 1) {
                    case 1:
                        {
                            int pad = 2 % 2;
                            break;
                        }
                    default:
                        {
                            int pad = 5 / 3;
                            break;
                        }
                }
                route = 66;
            }
            present: {
                WalletWrapperException walletError;
                failed: {
                    Exception error;
                    missing: {
                        TokenData tokenData;
                        try {
                            if (false) {
                                throw (WalletWrapperException) null;
                            }
                            switch (route) {
                                case 90:
                                    if (((VISAWalletWrapper) label).walletCore.getTokenData(((VISAWalletWrapper) label).tokenRef) == null) {
                                        break missing;
                                    }
                                    break present;
                                default:
                                    tokenData = ((VISAWalletWrapper) label).walletCore.getTokenData(((VISAWalletWrapper) label).tokenRef);
                                    break;
                            }
                        } catch (WalletWrapperException caught) {
                            walletError = caught;
                            break failed;
                        }
                        try {
                            if (tokenData != null) {
                                break present;
                            }
                        } catch (Exception caught) {
                            error = caught;
                            throw error;
                        }
                    }
                    int parity;
                    try {
                        int hop = cycleIndex + 37;
                        lastIndex = hop % 128;
                        parity = hop % 2;
                    } catch (Exception caught) {
                        error = caught;
                        throw error;
                    }
                    int lane;
                    if (parity != 0) {
                        int base;
                        Exception failure;
                        try {
                            base = recentIndex;
                        } catch (Exception caught) {
                            failure = caught;
                            throw failure;
                        }
                        int sum = base + 53;
                        int wrapped = sum % 128;
                        try {
                            pendingIndex = wrapped;
                        } catch (Exception caught) {
                            failure = caught;
                            throw failure;
                        }
                        switch (sum % 2 == 0 ? 47 : 57) {
                            case 57:
                                lane = 0;
                                break;
                            default:
                                lane = 0;
                                break;
                        }
                    } else {
                        lane = 1;
                    }
                    switch (lane) {
                        case 1:
                            {
                                try {
                                    try {
                                        if (false) {
                                            throw (WalletWrapperException) null;
                                        }
                                        ((VisaTokenPresenter) null).superHashCode();
                                    } catch (WalletWrapperException caught) {
                                        walletError = caught;
                                        break failed;
                                    }
                                } catch (Throwable caught) {
                                    throw caught;
                                }
                                int pad = 2 % 2;
                                break;
                            }
                        default:
                            break;
                    }
                    return "";
                }
                ReportUtils.reportEvent(decodeString(3, false, 3,
                        decodeChars((byte) 98, 3, new char[]{}).intern(), 94).intern(),
                        Log.getStackTraceString(walletError));
            }
            String cardId = ((VISAWalletWrapper) label).displayInfo.title
                    + decodeString(1, true, 1, decodeChars((byte) 126, 1, new char[]{}).intern(), 91).intern()
                    + ((VISAWalletWrapper) label).displayInfo.subtitle;
            int next = pendingIndex + 111;
            recentIndex = next % 128;
            if (next % 2 != 0) {}
            return cardId;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getStatus() {
        int zero = 2 % 2;
        int spare = 2 % 2;
        int step = lastIndex + 15;
        cycleIndex = step % 128;
        if (step % 2 == 0) {
            int hop = recentIndex + 1;
            pendingIndex = hop % 128;
            if (hop % 2 == 0) {}
            int pad = 2 % 2;
        }
        TokenData tokenData;
        try {
            if (false) {
                throw (WalletWrapperException) null;
            }
            tokenData = ((VISAWalletWrapper) label).walletCore.getTokenData(((VISAWalletWrapper) label).tokenRef);
        } catch (WalletWrapperException walletError) {
            ReportUtils.reportEvent(decodeString(3, false, 3,
                    decodeChars((byte) 98, 3, new char[]{}).intern(), 94).intern(),
                    Log.getStackTraceString(walletError));
            return ((VISAWalletWrapper) label).displayInfo.fallback;
        }
        int route;
        if (tokenData == null) {
            route = 0;
        } else {
            int hop = pendingIndex + 119;
            recentIndex = hop % 128;
            route = hop % 2 != 0 ? 0 : 1;
        }
        switch (route) {
            case 0:
                {
                    int turn = recentIndex + 49;
                    pendingIndex = turn % 128;
                    int lane;
                    chosen: {
                        switch (turn % 2 == 0 ? 8 : 31) {
                            case 31:
                                {
                                    int hop = lastIndex + 53;
                                    cycleIndex = hop % 128;
                                    if (hop % 2 != 0) {
                                        lane = 0;
                                        break chosen;
                                    }
                                    break;
                                }
                            default:
                                {
                                    int hop = lastIndex * 53;
                                    cycleIndex = hop + 22716;
                                    if (hop >>> 2 != 0) {
                                        lane = 0;
                                        break chosen;
                                    }
                                    break;
                                }
                        }
                        lane = 1;
                        int base;
                        try {
                            base = recentIndex;
                        } catch (Exception caught) {
                            throw caught;
                        }
                        int sum = base + 105;
                        int wrapped = sum % 128;
                        try {
                            pendingIndex = wrapped;
                        } catch (Exception caught) {
                            throw caught;
                        }
                        switch (sum % 2 == 0 ? 0 : 1) {
                            case 0:
                                break;
                            default:
                                {
                                    int pad = 2 % 2;
                                    break;
                                }
                        }
                    }
                    switch (lane) {
                        case 0:
                            try {
                                ((VisaTokenPresenter) null).superHashCode();
                                return "";
                            } catch (Throwable caught) {
                                throw caught;
                            }
                        default:
                            return "";
                    }
                }
            default:
                break;
        }
        return ((VISAWalletWrapper) label).displayInfo.fallback;
    }

    @Override
    public int getCount() {
        int zero = 2 % 2;
        int route;
        if (!((VISAWalletWrapper) label).isActive()) {
            route = 1;
            int step = recentIndex + 15;
            pendingIndex = step % 128;
            switch (step % 2 == 0 ? 48 : 52) {
                case 52:
                    {
                        int pad = 2 % 2;
                        break;
                    }
                default:
                    break;
            }
        } else {
            int step = recentIndex + 89;
            pendingIndex = step % 128;
            switch (step % 2 == 0 ? 29 : 84) {
                case 84:
                    route = 0;
                    break;
                default:
                    route = 0;
                    break;
            }
            int next = recentIndex + 57;
            pendingIndex = next % 128;
            if (next % 2 != 0) {
                int pad = 2 % 2;
            }
        }
        switch (route) {
            case 0:
                {
                    int count = ((VISAWalletWrapper) label).getCount();
                    int pad = 2 % 2;
                    int step = pendingIndex + 113;
                    recentIndex = step % 128;
                    int lane;
                    chosen: {
                        switch (step % 2 != 0 ? 0 : 1) {
                            case 0:
                                {
                                    int hop = lastIndex % 77;
                                    cycleIndex = hop >> -3;
                                    if (hop - 3 != 0) {
                                        lane = 50;
                                        break chosen;
                                    }
                                    break;
                                }
                            default:
                                {
                                    int hop = lastIndex + 101;
                                    cycleIndex = hop % 128;
                                    if (hop % 2 != 0) {
                                        lane = 50;
                                        break chosen;
                                    }
                                    break;
                                }
                        }
                        int hop = pendingIndex + 19;
                        recentIndex = hop % 128;
                        if (hop % 2 != 0) {}
                        lane = 42;
                        int spare = 2 % 2;
                    }
                    switch (lane) {
                        case 50:
                            try {
                                ((VisaTokenPresenter) null).superHashCode();
                                return count;
                            } catch (Throwable caught) {
                                throw caught;
                            }
                        default:
                            return count;
                    }
                }
            default:
                {
                    int step = cycleIndex + 33;
                    lastIndex = step % 128;
                    if (step % 2 == 0) {}
                    return 0;
                }
        }
    }

    @Override
    public boolean isEnrolled() {
        int zero = 2 % 2;
        int spare = 2 % 2;
        int step = lastIndex + 107;
        cycleIndex = step % 128;
        if (step % 2 != 0) {}
        boolean active;
        try {
            active = ((VISAWalletWrapper) label).isActive();
        } catch (Exception caught) {
            throw caught;
        }
        if (active) {
            int turn = lastIndex + 89;
            cycleIndex = turn % 128;
            switch (turn % 2 != 0 ? 70 : 23) {
                case 70:
                    if (((VISAWalletWrapper) label).tokenRef.equals(((VISAWalletWrapper) label).walletCore.cardSettings.getDefaultCard().getTokenId())) {
                        break;
                    }
                    return false;
                default:
                    {
                        int route;
                        if (((VISAWalletWrapper) label).tokenRef.equals(((VISAWalletWrapper) label).walletCore.cardSettings.getDefaultCard().getTokenId())) {
                            int hop = recentIndex + 79;
                            pendingIndex = hop % 128;
                            route = hop % 2 == 0 ? 77 : 58;
                        } else {
                            int hop = recentIndex + 85;
                            pendingIndex = hop % 128;
                            switch (hop % 2 == 0 ? 0 : 1) {
                                case 1:
                                    route = 53;
                                    break;
                                default:
                                    route = 21;
                                    break;
                            }
                            try {
                                int tick = recentIndex + 57;
                                pendingIndex = tick % 128;
                                int parity = tick % 2;
                            } catch (Exception caught) {
                                throw caught;
                            }
                            int pad = 2 % 2;
                        }
                        switch (route) {
                            case 58:
                                break;
                            default:
                                return false;
                        }
                        break;
                    }
            }
            int next = cycleIndex + 57;
            lastIndex = next % 128;
            int lane;
            if (next % 2 == 0) {
                lane = 30;
            } else {
                int pad = 2 % 2;
                int hop = pendingIndex + 63;
                recentIndex = hop % 128;
                switch (hop % 2 != 0 ? 70 : 1) {
                    case 1:
                        lane = 92;
                        break;
                    default:
                        lane = 2;
                        break;
                }
                int tick = pendingIndex + 101;
                recentIndex = tick % 128;
                if (tick % 2 != 0) {}
                int blank = 2 % 2;
            }
            switch (lane) {
                case 30:
                    return true;
                default:
                    return true;
            }
        }
        return false;
    }

    @Override
    public synchronized void setDefault(final boolean enabled) {
        try {
            int zero = 2 % 2;
            Exception error;
            if (!((VISAWalletWrapper) label).isActive()) {
                try {
                    int step = lastIndex + 111;
                    cycleIndex = step % 128;
                    if (step % 2 == 0) {
                        return;
                    }
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                int step = pendingIndex + 123;
                recentIndex = step % 128;
                if (step % 2 != 0) {
                    int pad = 2 % 3;
                } else {
                    int pad = 2 % 2;
                }
                try {
                    ((VisaTokenPresenter) null).superHashCode();
                    return;
                } catch (Throwable caught) {
                    throw caught;
                }
            }
            int step = pendingIndex + 81;
            recentIndex = step % 128;
            String tokenRef;
            CardSettings.DefaultCard.Entry defaultCard;
            int route;
            switch (step % 2 != 0 ? 29 : 94) {
                case 29:
                    {
                        tokenRef = ((VISAWalletWrapper) label).tokenRef;
                        defaultCard = ((VISAWalletWrapper) label).walletCore.cardSettings.getDefaultCard();
                        try {
                            int trap = 51 / 0;
                        } catch (Throwable caught) {
                            throw caught;
                        }
                        if (enabled) {
                            route = 0;
                            break;
                        }
                        int pad = 2 % 2;
                        route = 1;
                        break;
                    }
                default:
                    {
                        tokenRef = ((VISAWalletWrapper) label).tokenRef;
                        defaultCard = ((VISAWalletWrapper) label).walletCore.cardSettings.getDefaultCard();
                        if (enabled) {
                            route = 0;
                            break;
                        }
                        int pad = 2 % 2;
                        route = 1;
                        break;
                    }
            }
            switch (route) {
                case 0:
                    {
                        int turn = cycleIndex + 115;
                        lastIndex = turn % 128;
                        if (turn % 2 == 0) {}
                        ((VISAWalletWrapper) label).walletCore.setDefaultCard((VISAWalletWrapper) label);
                        break;
                    }
                default:
                    {
                        int lane;
                        if (defaultCard.getType() == CardSettings.DefaultCard.Type.SELECTED) {
                            int hop = recentIndex + 71;
                            pendingIndex = hop % 128;
                            lane = hop % 2 == 0 ? 65 : 3;
                        } else {
                            int hop = recentIndex + 3;
                            pendingIndex = hop % 128;
                            switch (hop % 2 == 0 ? 1 : 0) {
                                case 0:
                                    lane = 77;
                                    break;
                                default:
                                    lane = 91;
                                    break;
                            }
                            int pad = 2 % 2;
                        }
                        switch (lane) {
                            case 77:
                                return;
                            default:
                                {
                                    int turn = lastIndex + 91;
                                    cycleIndex = turn % 128;
                                    if (turn % 2 != 0) {
                                        boolean same = tokenRef.equals(defaultCard.getTokenId());
                                        try {
                                            ((VisaTokenPresenter) null).superHashCode();
                                        } catch (Throwable caught) {
                                            throw caught;
                                        }
                                        int choice;
                                        if (same) {
                                            choice = 0;
                                            int pad = 2 % 2;
                                        } else {
                                            try {
                                                int tick = recentIndex + 113;
                                                pendingIndex = tick % 128;
                                                int parity = tick % 2;
                                                choice = 1;
                                            } catch (Exception caught) {
                                                throw caught;
                                            }
                                        }
                                        switch (choice) {
                                            case 0:
                                                break;
                                            default:
                                                return;
                                        }
                                    } else if (!tokenRef.equals(defaultCard.getTokenId())) {
                                        return;
                                    }
                                    PresenterHost host;
                                    try {
                                        host = label;
                                    } catch (Exception caught) {
                                        error = caught;
                                        throw error;
                                    }
                                    ((VISAWalletWrapper) host).walletCore.setDefaultCard((DefaultCardSource) null);
                                    return;
                                }
                        }
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public CardDetails provision(final String payload, final int firstCode, final int secondCode, final long duration, final int count, final Date date) {
        try {
            int zero = 2 % 2;
            int step = cycleIndex + 5;
            lastIndex = step % 128;
            if (step % 2 == 0) {}
            boolean blocked;
            Exception error;
            try {
                blocked = ContextHolder.isMainThread();
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            if (blocked) {
                byte walletType = ((VISAWalletWrapper) label).walletCore.getWalletType();
                throw new IllegalWalletByteStateException(walletType, 41);
            }
            int next = pendingIndex + 123;
            recentIndex = next % 128;
            if (next % 2 != 0) {}
            int pad = 2 % 2;
            int turn = pendingIndex + 53;
            recentIndex = turn % 128;
            ready: {
                switch (turn % 2 != 0 ? 0 : 1) {
                    case 1:
                        if (!((VISAWalletWrapper) label).walletCore.isInitialized()) {
                            break;
                        }
                        break ready;
                    default:
                        {
                            boolean initialized = ((VISAWalletWrapper) label).walletCore.isInitialized();
                            try {
                                ((VisaTokenPresenter) null).superHashCode();
                            } catch (Throwable caught) {
                                throw caught;
                            }
                            if (!initialized) {
                                break;
                            }
                            break ready;
                        }
                }
                byte walletType = ((VISAWalletWrapper) label).walletCore.getWalletType();
                throw new IllegalWalletByteStateException(walletType, 42);
            }
            int hop = pendingIndex + 5;
            recentIndex = hop % 128;
            if (hop % 2 == 0) {
                int blank = 2 % 2;
            }
            int tick = pendingIndex + 89;
            recentIndex = tick % 128;
            if (tick % 2 != 0) {}
            switch (((VISAWalletWrapper) label).tokenState != null ? 0 : 1) {
                case 1:
                    break;
                default:
                    {
                        if (TokenStatus.ACTIVE != ((VISAWalletWrapper) label).tokenState.status) {
                            int lane;
                            try {
                                int roll = recentIndex + 47;
                                pendingIndex = roll % 128;
                                lane = roll % 2 == 0 ? 44 : 71;
                            } catch (Exception caught) {
                                error = caught;
                                throw error;
                            }
                            switch (lane) {
                                case 44:
                                    break;
                                default:
                                    {
                                        int blank = 2 % 2;
                                        break;
                                    }
                            }
                            break;
                        }
                        CardDetails details;
                        try {
                            if (false) {
                                throw (VISARootException) null;
                            }
                            details = ((VISAWalletWrapper) label).walletCore.provisioner.provision(((VISAWalletWrapper) label).tokenState, payload);
                        } catch (VISARootException rootError) {
                            try {
                                VISARootException.class
                                        .getMethod(decodeString(9, false, 15,
                                        decodeChars((byte) 80, 15,
                                        new char[]{}).intern(), 147)
                                        .intern(), null).invoke(rootError, null);
                                return null;
                            } catch (Throwable caught) {
                                Throwable cause = caught.getCause();
                                if (cause != null) {
                                    int blank = 2 % 2;
                                    throw cause;
                                }
                                throw caught;
                            }
                        }
                        int roll = lastIndex + 125;
                        cycleIndex = roll % 128;
                        switch (roll % 2 != 0 ? 21 : 78) {
                            case 78:
                                return details;
                            default:
                                try {
                                    ((VisaTokenPresenter) null).superHashCode();
                                    return details;
                                } catch (Throwable caught) {
                                    throw caught;
                                }
                        }
                    }
            }
            byte walletType = ((VISAWalletWrapper) label).walletCore.getWalletType();
            throw new IllegalWalletByteStateException(walletType, 43);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public synchronized void activate() {
        int zero = 2 % 2;
        int step = pendingIndex + 97;
        recentIndex = step % 128;
        if (step % 2 != 0) {}
        int next = cycleIndex + 57;
        lastIndex = next % 128;
        active: {
            switch (next % 2 == 0 ? 1 : 0) {
                case 1:
                    if (!((VISAWalletWrapper) label).isActive()) {
                        break;
                    }
                    break active;
                default:
                    if (!((VISAWalletWrapper) label).isActive()) {
                        int pad = 2 % 2;
                        break;
                    }
                    break active;
            }
            int turn = lastIndex + 63;
            cycleIndex = turn % 128;
            if (turn % 2 != 0) {}
            return;
        }
        ((VISAWalletWrapper) label).walletCore.contextListener.onContextChanged((VISAWalletWrapper) label);
        int turn = pendingIndex + 113;
        recentIndex = turn % 128;
        if (turn % 2 != 0) {}
        int hop = cycleIndex + 9;
        lastIndex = hop % 128;
        int lane;
        if (hop % 2 == 0) {
            lane = 1;
        } else {
            int pad = 2 % 2;
            lane = 0;
        }
        switch (lane) {
            case 1:
                {
                    int tick = pendingIndex + 31;
                    recentIndex = tick % 128;
                    if (tick % 2 != 0) {}
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public synchronized void deactivate() {
        try {
            int zero = 2 % 2;
            int spare = 2 % 2;
            int step = lastIndex + 91;
            cycleIndex = step % 128;
            int route;
            if (step % 2 != 0) {
                int hop = pendingIndex + 79;
                recentIndex = hop % 128;
                if (hop % 2 != 0) {}
                route = 20;
            } else {
                route = 95;
            }
            Exception error;
            crashed: {
                clear: {
                    switch (route) {
                        case 95:
                            {
                                if (!((VISAWalletWrapper) label).isActive()) {
                                    break;
                                }
                                int hop = recentIndex + 107;
                                pendingIndex = hop % 128;
                                if (hop % 2 == 0) {
                                    break clear;
                                }
                                int pad = 2 % 2;
                                break clear;
                            }
                        default:
                            {
                                boolean active = ((VISAWalletWrapper) label).isActive();
                                try {
                                    ((VisaTokenPresenter) null).superHashCode();
                                } catch (Throwable caught) {
                                    throw caught;
                                }
                                if (!active) {
                                    break;
                                }
                                break clear;
                            }
                    }
                    int hop = lastIndex + 49;
                    cycleIndex = hop % 128;
                    if (hop % 2 != 0) {}
                    try {
                        int tick = pendingIndex + 123;
                        recentIndex = tick % 128;
                        switch (tick % 2 != 0 ? 44 : 91) {
                            case 44:
                                break;
                            default:
                                return;
                        }
                    } catch (Exception caught) {
                        error = caught;
                        break crashed;
                    }
                    try {
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable caught) {
                        throw caught;
                    }
                }
                PresenterHost host;
                try {
                    host = label;
                } catch (Exception caught) {
                    error = caught;
                    break crashed;
                }
                VISAWalletWrapper wrapper;
                try {
                    try {
                        wrapper = (VISAWalletWrapper) host;
                    } catch (Exception caught) {
                        error = caught;
                        break crashed;
                    }
                } catch (Exception caught) {
                    throw caught;
                }
                try {
                    wrapper.walletCore.contextListener.onContextChanged(null);
                } catch (Exception caught) {
                    error = caught;
                    break crashed;
                }
                int tick = recentIndex + 5;
                pendingIndex = tick % 128;
                switch (tick % 2 == 0 ? 1 : 0) {
                    case 0:
                        return;
                    default:
                        try {
                            int length = ((Object[]) null).length;
                            return;
                        } catch (Throwable caught) {
                            throw caught;
                        }
                }
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public List<CardEntry> getCardEntries() {
        try {
            int zero = 2 % 2;
            List<CardEntry> list = new ArrayList<>();
            int route;
            if (!((VISAWalletWrapper) label).isActive()) {
                route = 44;
            } else {
                int step = recentIndex + 67;
                pendingIndex = step % 128;
                switch (step % 2 == 0 ? 1 : 0) {
                    case 1:
                        route = 111;
                        break;
                    default:
                        route = 87;
                        break;
                }
                int pad = 2 % 2;
            }
            Exception error;
            switch (route) {
                case 87:
                    {
                        List<TvlEntry> entries = null;
                        try {
                            if (false) {
                                throw (WalletWrapperException) null;
                            }
                            entries = ((VISAWalletWrapper) label).walletCore.getTransactionLog(((VISAWalletWrapper) label).walletCore.getTokenData(((VISAWalletWrapper) label).tokenRef).getTokenKey());
                        } catch (WalletWrapperException walletError) {
                            ReportUtils.reportEvent(decodeString(3, false, 3,
                                    decodeChars((byte) 98, 3, new char[]{}).intern(), 94).intern(),
                                    Log.getStackTraceString(walletError));
                        }
                        Iterator iterator;
                        try {
                            iterator = HexCodec.nonNullList(entries).iterator();
                        } catch (Exception caught) {
                            error = caught;
                            break;
                        }
                        while (true) {
                            boolean hasNext;
                            try {
                                hasNext = iterator.hasNext();
                            } catch (Exception caught) {
                                error = caught;
                                throw error;
                            }
                            if (!hasNext) {
                                break;
                            }
                            TvlEntry entry = (TvlEntry) iterator.next();
                            list.add(new WalletTransaction(entry));
                        }
                        int pad = 2 % 2;
                        int step = lastIndex + 23;
                        cycleIndex = step % 128;
                        if (step % 2 != 0) {}
                        return list;
                    }
                default:
                    {
                        Exception failure;
                        crashed: {
                            int sum;
                            int wrapped;
                            try {
                                sum = cycleIndex + 35;
                                wrapped = sum % 128;
                            } catch (Exception caught) {
                                failure = caught;
                                break crashed;
                            }
                            int parity;
                            try {
                                try {
                                    lastIndex = wrapped;
                                    parity = sum % 2;
                                } catch (Exception caught) {
                                    failure = caught;
                                    break crashed;
                                }
                            } catch (Exception caught) {
                                error = caught;
                                break;
                            }
                            int lane;
                            if (parity == 0) {
                                int hop = recentIndex + 77;
                                pendingIndex = hop % 128;
                                switch (hop % 2 == 0 ? 1 : 0) {
                                    case 0:
                                        lane = 0;
                                        break;
                                    default:
                                        lane = 1;
                                        break;
                                }
                            } else {
                                int hop = pendingIndex + 83;
                                recentIndex = hop % 128;
                                if (hop % 2 != 0) {}
                                lane = 1;
                            }
                            switch (lane) {
                                case 0:
                                    return list;
                                default:
                                    return list;
                            }
                        }
                        throw failure;
                    }
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated literal: offset shift per char, then optional rotation and reversal.
    private static String decodeString(int rotation, boolean reverse, int length, String source, int offset) {
        try {
            Object input = source;
            int zero = 2 % 2;
            Exception error;
            Exception failure;
            if (source != null) {
                int base;
                try {
                    base = recentIndex;
                } catch (Exception caught) {
                    failure = caught;
                    throw failure;
                }
                int sum = base + 9;
                int wrapped = sum % 128;
                try {
                    pendingIndex = wrapped;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                if (sum % 2 == 0) {}
                input = source.toCharArray();
                int hop = cycleIndex + 79;
                lastIndex = hop % 128;
                if (hop % 2 == 0) {}
            } else {
                int hop = pendingIndex + 17;
                recentIndex = hop % 128;
                if (hop % 2 != 0) {}
                int pad = 2 % 2;
            }
            char[] chars = (char[]) input;
            char[] output = new char[length];
            int index = 0;
            try {
                int hop = pendingIndex + 67;
                recentIndex = hop % 128;
                int parity = hop % 2;
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            int pad = 2 % 2;
            while (true) {
                int route;
                if (index < length) {
                    route = 0;
                } else {
                    int hop = pendingIndex + 45;
                    recentIndex = hop % 128;
                    switch (hop % 2 != 0 ? 1 : 0) {
                        case 0:
                            route = 1;
                            break;
                        default:
                            route = 1;
                            break;
                    }
                }
                switch (route) {
                    case 1:
                        {
                            if (rotation > 0) {
                                char[] rotated = new char[length];
                                System.arraycopy(output, 0, rotated, 0, length);
                                System.arraycopy(rotated, 0, output, length - rotation, rotation);
                                System.arraycopy(rotated, rotation, output, 0, length - rotation);
                            }
                            int lane;
                            if (reverse) {
                                lane = 69;
                                int hop = pendingIndex + 49;
                                recentIndex = hop % 128;
                                switch (hop % 2 != 0 ? 80 : 7) {
                                    case 80:
                                        break;
                                    default:
                                        {
                                            int blank = 2 % 2;
                                            break;
                                        }
                                }
                            } else {
                                lane = 1;
                            }
                            switch (lane) {
                                case 69:
                                    {
                                        char[] reversed = new char[length];
                                        int j = 0;
                                        int hop = pendingIndex + 39;
                                        recentIndex = hop % 128;
                                        if (hop % 2 != 0) {}
                                        int blank = 2 % 2;
                                        for (; j < length; j++) {
                                            reversed[j] = output[length - j - 1];
                                        }
                                        output = reversed;
                                        int tick = cycleIndex + 97;
                                        lastIndex = tick % 128;
                                        if (tick % 2 == 0) {}
                                        break;
                                    }
                                default:
                                    break;
                            }
                            return new String(output);
                        }
                    default:
                        {
                            int hop = lastIndex + 71;
                            cycleIndex = hop % 128;
                            if (hop % 2 != 0) {}
                            output[index] = (char) (offset + chars[index]);
                            char shifted = output[index];
                            int shift;
                            try {
                                shift = decodeShift;
                            } catch (Exception caught) {
                                error = caught;
                                throw error;
                            }
                            output[index] = (char) (shifted - shift);
                            index++;
                            continue;
                        }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated literal by pairs of characters against the decode table.
    private static String decodeChars(byte shift, int length, char[] source) {
        try {
            int zero = 2 % 2;
            int step = recentIndex + 41;
            pendingIndex = step % 128;
            char[] table;
            char key;
            char[] output;
            Exception error;
            if (step % 2 == 0) {
                try {
                    table = decodeTable2;
                    key = xorKey;
                    output = new char[length];
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                if (length << 3 != 0) {
                    length--;
                    output[length] = (char) (source[length] - shift);
                    int pad = 2 % 2;
                }
            } else {
                table = decodeTable2;
                key = xorKey;
                output = new char[length];
                if (length % 2 != 0) {
                    length--;
                    output[length] = (char) (source[length] - shift);
                    int pad = 2 % 2;
                }
            }
            if (length > 1) {
                int hop = pendingIndex + 97;
                recentIndex = hop % 128;
                if (hop % 2 != 0) {}
                int index = 0;
                int tick = recentIndex + 37;
                pendingIndex = tick % 128;
                if (tick % 2 != 0) {
                    int pad = 2 % 2;
                }
                while (index < length) {
                    char first = source[index];
                    char second = source[index + 1];
                    if (first == second) {
                        try {
                            int roll = pendingIndex + 21;
                            recentIndex = roll % 128;
                            int parity = roll % 2;
                        } catch (Exception caught) {
                            error = caught;
                            throw error;
                        }
                        output[index] = (char) (first - shift);
                        output[index + 1] = (char) (second - shift);
                        int roll = recentIndex + 31;
                        pendingIndex = roll % 128;
                        switch (roll % 2 == 0 ? 76 : 99) {
                            case 99:
                                {
                                    int pad = 2 % 2;
                                    break;
                                }
                            default:
                                break;
                        }
                    } else {
                        int firstRow = CharCipher.rowOf(first, key);
                        int firstCol = CharCipher.colOf(first, key);
                        int secondRow = CharCipher.rowOf(second, key);
                        int secondCol = CharCipher.colOf(second, key);
                        switch (firstCol == secondCol ? 0 : 1) {
                            case 1:
                                switch (firstRow == secondRow ? 59 : 81) {
                                    case 59:
                                        {
                                            int firstShifted = CharCipher.shift(firstCol, key);
                                            int secondShifted = CharCipher.shift(secondCol, key);
                                            int firstIndex = CharCipher.combine(firstRow, firstShifted, key);
                                            int secondIndex = CharCipher.combine(secondRow, secondShifted, key);
                                            output[index] = table[firstIndex];
                                            output[index + 1] = table[secondIndex];
                                            break;
                                        }
                                    default:
                                        {
                                            int firstIndex = CharCipher.combine(firstRow, secondCol, key);
                                            int secondIndex = CharCipher.combine(secondRow, firstCol, key);
                                            output[index] = table[firstIndex];
                                            output[index + 1] = table[secondIndex];
                                            break;
                                        }
                                }
                                break;
                            default:
                                {
                                    int firstShifted = CharCipher.shift(firstRow, key);
                                    int secondShifted = CharCipher.shift(secondRow, key);
                                    int firstIndex = CharCipher.combine(firstShifted, firstCol, key);
                                    int secondIndex = CharCipher.combine(secondShifted, secondCol, key);
                                    output[index] = table[firstIndex];
                                    output[index + 1] = table[secondIndex];
                                    break;
                                }
                        }
                    }
                    index += 2;
                    int pad = 2 % 2;
                }
            }
            return new String(output);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initDecodeTables2() {
        decodeTable2 = new char[]{};
        xorKey = '\u0004';
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
