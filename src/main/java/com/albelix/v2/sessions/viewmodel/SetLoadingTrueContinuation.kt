package com.albelix.v2.sessions.viewmodel

private fun SessionsViewModel.`setLoadingTrueContinuation`() {
  // Only raises the loader; the matching false setter lowers it.
  mutableShowLoader.value = true
}
