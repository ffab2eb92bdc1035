// Stand-in for Play services' ResultCallback: receives the result of a game-service call.
package app.game;

public interface ResultCallback<R extends Result> {
	void onResult(R result);
}
