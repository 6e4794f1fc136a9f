/*
 * Holds one named group of SchedulingItemWorkUnit entries in read-only properties.
 */
package app.scheduling

import com.valdavo.iofficemx.module.scheduling.model.SchedulingItemWorkUnit

class SchedulingWorkGroup(val works: List<SchedulingItemWorkUnit>, val name: String)
