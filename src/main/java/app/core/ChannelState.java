package app.core;

/** The steps of a secure-element channel operation. */
public enum ChannelState {
    SE_Connecting, SE_PrepareData, SE_PostData, SE_WaitResponse, SE_DelayForGenCommand, SE_PerformInstall
}
