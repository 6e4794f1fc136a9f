/*
 * A ViewModel with no state or behavior of its own.
 */
package com.valdavo.iofficemx.module.attendance.viewmodel

import androidx.lifecycle.ViewModel

class SelectAddressViewModel : ViewModel()
