package common;

/**
 * State of the bank account list screen.
 */
public class AccountListState {
}
