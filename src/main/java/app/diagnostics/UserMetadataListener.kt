package app.diagnostics

import cp.m_2

import gq.a_2

/**
 * Keeps the given m_2 instance and adds no members to a_2.
 */
class UserMetadataListener(
    private val userMetadata: m_2
) : a_2{

}
