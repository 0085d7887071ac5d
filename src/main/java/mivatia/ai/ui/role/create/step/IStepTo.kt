package mivatia.ai.ui.role.create.step

/**
 * Steps whose draft records which page of the step comes next.
 */
interface IStepTo {
    /** A step draft with the page number [to]. */
    interface Data : IStepToData
}
