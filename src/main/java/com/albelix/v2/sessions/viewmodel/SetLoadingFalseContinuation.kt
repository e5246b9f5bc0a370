package com.albelix.v2.sessions.viewmodel

private fun SessionsViewModel.`setLoadingFalseContinuation`() {
  // Hides the loader; nothing else in state is changed.
  mutableShowLoader.value = false
}
