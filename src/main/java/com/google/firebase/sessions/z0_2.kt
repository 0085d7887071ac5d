package com.google.firebase.sessions

/**
 * Role marker implemented by the merged multi-role object app.usage.UsageRepository. Nobody calls a
 * member through this type, so it declares none.
 */
interface z0_2
