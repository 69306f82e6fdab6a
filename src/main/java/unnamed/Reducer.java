package unnamed;

/**
 * Has a single method, so a lambda can act as a reducer.
 */
public interface Reducer {
    StateHandler reduce(StateHandler state, Action event); // 현재 상태와 이벤트를 받고, 새로운 상태를 반환하는 함수
}
