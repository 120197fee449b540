package net.quaritor.settingsmanager;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

import s1.a0_2;
import s1.b0_2;
import s1.c0_2;
import s1.d0_2;
import s1.e0_2;
import s1.f0_2;
import s1.g0_2;
import s1.h0_2;
import s1.h_2;
import s1.i0_2;
import s1.i_2;
import s1.j0_2;
import s1.j_2;
import s1.k0_2;
import s1.k_2;
import s1.l0_2;
import s1.l_2;
import s1.m0_2;
import s1.m_2;
import s1.n0_2;
import s1.n_2;
import s1.o0_2;
import s1.o_2;
import s1.p_2;
import s1.q_2;
import s1.r_2;
import s1.s_2;
import s1.t_2;
import s1.u_2;
import s1.v_2;
import s1.w_2;
import s1.x_2;
import s1.y_2;
import s1.z_2;

/**
 * These lists fix which aggregated dependencies, component definitions and root make up the
 * component tree. A class that is not listed here does not take part in it.
 */
@ComponentTreeDeps(aggregatedDeps = {s1.a_2.class, s1.b_2.class, s1.c_2.class, s1.d_2.class, s1.e_2.class,
        s1.f_2.class, s1.g_2.class, h_2.class, i_2.class, j_2.class, k_2.class, l_2.class, m_2.class, n_2.class,
        o_2.class, p_2.class, q_2.class, r_2.class, s_2.class, t_2.class, u_2.class, v_2.class, w_2.class, x_2.class,
        y_2.class, z_2.class, a0_2.class, b0_2.class, c0_2.class, d0_2.class, e0_2.class, f0_2.class, g0_2.class,
        h0_2.class, i0_2.class, j0_2.class, k0_2.class, l0_2.class, m0_2.class, n0_2.class, o0_2.class},
        defineComponentDeps = {p1.a_2.class, p1.b_2.class, p1.c_2.class, p1.d_2.class, p1.e_2.class, p1.f_2.class,
        p1.g_2.class, p1.h_2.class, p1.i_2.class, p1.j_2.class, p1.k_2.class, p1.l_2.class, p1.m_2.class,
        p1.n_2.class, p1.o_2.class}, rootDeps = g1.a_2.class)
public final class HiltAggregatorDeps {
}
