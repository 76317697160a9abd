/*
 * Lets code in this package use sizing.Size under the name Size.
 */
package image.size

typealias Size = sizing.Size
