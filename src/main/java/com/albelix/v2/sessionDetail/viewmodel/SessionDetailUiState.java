/*
 * Abstract with no members, so it serves only as a common type.
 */
package com.albelix.v2.sessionDetail.viewmodel;

public abstract class SessionDetailUiState {
}
