package ve

/** Handle of a job started with e1.l_2.K (same API as [n1_2]: cancel with `a(null)`). */
typealias f2_2 = n1_2
