package com.google.protobuf

/**
 * Role marker implemented by the merged multi-role classes (com.google.common.reflect.z_2,
 * app.share.BindingAdapterHolder). Nobody calls a member through this type, so it declares none.
 */
interface z0_2
